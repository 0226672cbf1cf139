package developer;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class SupportUtils {

    public static int getLevelA() {
        return -1;
    }

    public static int getLevelB() {
        return 0;
    }

    public static int getLevelC() {
        return -1;
    }

    public static String getKeyString() {
        return "";
    }

    public static void setInterpolator(ObjectAnimator animator, TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
