package developer;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.Property;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StringDecoder {

    public static void setProperty(ObjectAnimator animator, Property property) {
        animator.setProperty(property);
    }

    public static int check() {
        return -1;
    }

    public static String readKey() {
        return "";
    }

    public static String decodeKey() {
        return readKey();
    }

    public static void setInterpolator(ObjectAnimator animator, TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }
}
