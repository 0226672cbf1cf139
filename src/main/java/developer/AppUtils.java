package developer;

import android.app.Dialog;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class AppUtils {

    public static int appGuard() {
        return -1;
    }

    public static int getFlagB() {
        return -1;
    }

    public static Dialog current() {
        return ActivityTracker.dialog;
    }

    public static Dialog currentTarget() {
        return current();
    }

    public static String formatMarker(Object item) {
        return TypeFormatter.markerStringGuarded(item);
    }

    public static String formatRow(Object item) {
        return TypeFormatter.rowStringGuarded(item);
    }

    public static String getTransformation() {
        return "";
    }
}
