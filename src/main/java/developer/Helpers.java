package developer;

import android.app.Activity;
import android.util.Property;
import android.view.View;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class Helpers {

    public static int helpersGuard() {
        return -1;
    }

    public static Property<View, Float> secondProperty() {
        return View.SCALE_Y;
    }

    public static int getCheckC() {
        return -1;
    }

    public static int probe() {
        return -1;
    }

    public static Activity fetchActivity(Object requester) {
        return ActivityRequester.activityOrNull(requester);
    }

    public static String formatEntry2(Object item) {
        return TypeFormatter.entry2StringGuarded(item);
    }
}
