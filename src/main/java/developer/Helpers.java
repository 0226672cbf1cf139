package developer;

import android.util.Property;
import android.view.View;

/**
 * Guards and helpers of the crash report, the press feedback and the popup.
 */
public class Helpers {

    public static int helpersGuard() {
        return -1;
    }

    public static Property<View, Float> secondProperty() {
        return View.SCALE_Y;
    }
}
