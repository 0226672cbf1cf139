/*
 * GradientDrawable subclass whose withColorAndCornerRadius sets a corner radius and then a fill
 * color and returns itself. Each setting passes through three static layers: Safe, then Guard,
 * then Direct or the plain applyCornerRadius. Each layer proceeds only when its guard call meets
 * its comparison, so either setting can be skipped without notice. The effects field is stored but
 * not read here.
 */
package developer;

import android.graphics.drawable.GradientDrawable;

import com.my.CompatUtils2;

class RoundedGradientDrawable extends GradientDrawable {
    final ScheduledEffects effects;

    RoundedGradientDrawable(ScheduledEffects effects) {
        this.effects = effects;
    }

    public static void applyCornerRadius(Object target, float radius) {
        if (NetworkHelper.networkGuard() >= 0) {
            ((RoundedGradientDrawable) target).setCornerRadius(radius);
        }
    }

    public static void applyColorSafe(Object target, int color) {
        if (CompatUtils2.compatGuardA() >= 0) {
            applyColorGuard(target, color);
        }
    }

    public static void applyCornerRadiusGuard(Object target, float radius) {
        if (StringDecoder.decoderGuardA() < 0) {
            applyCornerRadius((RoundedGradientDrawable) target, radius);
        }
    }

    public static void applyCornerRadiusSafe(Object target, float radius) {
        if (ObfuscatedHelpers.helpersCheck() <= 0) {
            applyCornerRadiusGuard(target, radius);
        }
    }

    public static void applyColorGuard(Object target, int color) {
        if (ObfuscatedHelpers.helpersGuardB() >= 0) {
            applyColorDirect((RoundedGradientDrawable) target, color);
        }
    }

    public static void applyColorDirect(Object target, int color) {
        if (CompatUtils2.compatGuardA() >= 0) {
            ((RoundedGradientDrawable) target).setColor(color);
        }
    }

    /**
     * The int radius widens to float for applyCornerRadiusSafe, so radius 8 is applied as 8.0f,
     * and the radius is set before the color.
     */
    public GradientDrawable withColorAndCornerRadius(int radius, int color) {
        applyCornerRadiusSafe(this, radius);
        applyColorSafe(this, color);
        return this;
    }
}
