package developer;

import android.animation.ObjectAnimator;
import android.util.Property;

/**
 * Guards and helpers of the press feedback and the popup.
 */
public class StringDecoder {

    public static void setProperty(ObjectAnimator animator, Property property) {
        animator.setProperty(property);
    }
}
