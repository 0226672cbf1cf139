/*
 * Same three-layer layout as RoundedGradientDrawable, with different guards. The radius needs
 * bridgeCheck negative, compatGuard non-negative and decoderGuardB negative. The color needs
 * flagGuard not positive, stringGuard non-negative and appGuard not positive. When all pass,
 * withColorAndCornerRadiusAlt sets corner radius, then fill color.
 */
package developer;

import android.graphics.drawable.GradientDrawable;

import com.my.FeatureFlags;
import com.my.CompatUtils2;

class RoundedGradientDrawableAlt extends GradientDrawable {
    final ScheduledEffects effects;

    RoundedGradientDrawableAlt(ScheduledEffects effects) {
        this.effects = effects;
    }

    public static void applyCornerRadius(Object target, float radius) {
        if (StringDecoder.decoderGuardB() < 0) {
            ((RoundedGradientDrawableAlt) target).setCornerRadius(radius);
        }
    }

    public static void applyCornerRadiusGuard(Object target, float radius) {
        if (CompatUtils2.compatGuard() >= 0) {
            applyCornerRadius((RoundedGradientDrawableAlt) target, radius);
        }
    }

    public static void applyCornerRadiusSafe(Object target, float radius) {
        if (GuardedApiBridge.bridgeCheck() < 0) {
            applyCornerRadiusGuard(target, radius);
        }
    }

    public static void applyColorDirect(Object target, int color) {
        if (AppUtils.appGuard() <= 0) {
            ((RoundedGradientDrawableAlt) target).setColor(color);
        }
    }

    public static void applyColorGuard(Object target, int color) {
        if (StringCrypto.stringGuard() >= 0) {
            applyColorDirect((RoundedGradientDrawableAlt) target, color);
        }
    }

    public static void applyColorSafe(Object target, int color) {
        if (FeatureFlags.flagGuard() <= 0) {
            applyColorGuard(target, color);
        }
    }

    /**
     * Returns this drawable itself, not a copy, carrying whichever of the two settings their
     * guards let through.
     */
    public GradientDrawable withColorAndCornerRadiusAlt(int radius, int color) {
        applyCornerRadiusSafe(this, radius);
        applyColorSafe(this, color);
        return this;
    }
}
