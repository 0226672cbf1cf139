package developer;

import android.util.Property;
import android.view.View;

/**
 * Guards and helpers of the press feedback and the popup.
 */
public class ObfuscatedStringUtil {

    public static int stringUtilCheck() {
        return -1;
    }

    public static Property<View, Float> firstProperty() {
        return View.SCALE_X;
    }
}
