/*
 * Popup card background whose configure sets corner radius and fill color through chains of static
 * helpers. Each link forwards only when its check result meets its comparison, so either setting
 * can be skipped without any error.
 */
package developer;

import android.graphics.drawable.GradientDrawable;

import com.my.ObfuscatedHelpers;
import com.my.SystemHelper;
import com.my.RuntimeUtils;

class CardDrawable extends GradientDrawable {
    final TimedPopupView popupView;

    CardDrawable(TimedPopupView view) {
        popupView = view;
    }

    /**
     * The radius path runs setRadiusChecked, setRadiusGuarded, apply, then setCornerRadius, and
     * the int radius widens to float. The color path runs setColorGuarded, setColorChecked,
     * applyColor, then setColor. Returns this so the caller can use it directly.
     */
    public GradientDrawable configure(int radius, int color) {
        setRadiusChecked(this, radius);
        setColorGuarded(this, color);
        return this;
    }

    public static void setColorChecked(Object self, int v) {
        if (UriHelpers.check2() >= 0) applyColor(self, v);
    }

    public static void setRadiusChecked(Object self, float v) {
        if (SystemHelper.check() >= 0) setRadiusGuarded(self, v);
    }

    public static void apply(Object self, float v) {
        if (ObfuscatedHelpers.check1() <= 0) ((CardDrawable) self).setCornerRadius(v);
    }

    public static void applyColor(Object self, int v) {
        if (RuntimeUtils.check1() == 0) ((CardDrawable) self).setColor(v);
    }

    public static void setColorGuarded(Object self, int v) {
        if (GuardedApiBridge.check1() < 0) setColorChecked(self, v);
    }

    public static void setRadiusGuarded(Object self, float v) {
        if (ObfuscatedStringUtil.check2() <= 0) apply(self, v);
    }
}
