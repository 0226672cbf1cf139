/*
 * Rounded popup background whose configure sets corner radius and fill color through chains of
 * guarded static helpers. A failed check at any link skips that setting without any error.
 */
package developer;

import android.graphics.drawable.GradientDrawable;

import com.my.FeatureFlags;
import com.my.CompatUtils;

class RoundedDrawable extends GradientDrawable {
    final TimedPopupView popupView;

    RoundedDrawable(TimedPopupView view) {
        popupView = view;
    }
    

    /**
     * The radius path runs setRadiusGuarded, setRadiusChecked, apply, then setCornerRadius. The
     * color path runs setColorChecked, setColorGuarded, applyColor, then setColor. The int radius
     * widens to float. Returns this for direct use.
     */
    public GradientDrawable configure(int radius, int color) {
        setRadiusGuarded(this, radius);
        setColorChecked(this, color);
        return this;
    }

    public static void setRadiusChecked(Object self, float v) {
        if (StringCrypto.check() > 0) apply(self, v);
    }

    public static void setColorGuarded(Object self, int v) {
        if (FeatureFlags.check() < 0) applyColor(self, v);
    }

    public static void setColorChecked(Object self, int v) {
        if (CompatHelper.check() >= 0) setColorGuarded(self, v);
    }

    public static void apply(Object self, float v) {
        if (GuardedApiBridge.check1() <= 0) ((RoundedDrawable) self).setCornerRadius(v);
    }

    public static void setRadiusGuarded(Object self, float v) {
        if (CompatHelper2.check() < 0) setRadiusChecked(self, v);
    }

    public static void applyColor(Object self, int v) {
        if (CompatUtils.check1() <= 0) ((RoundedDrawable) self).setColor(v);
    }
}
