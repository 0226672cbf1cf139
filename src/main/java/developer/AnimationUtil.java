package developer;

import android.animation.ObjectAnimator;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class AnimationUtil {

    public static int getCheckB() {
        return -1;
    }

    public static void setFloatValues(ObjectAnimator animator, float[] values) {
        animator.setFloatValues(values);
    }

    public static void start(ObjectAnimator animator) {
        animator.start();
    }
}
