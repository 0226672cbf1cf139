/*
 * Wrappers that end the process, read a report's error text, start activities and log popup errors
 * under the developer tag.
 */
package developer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Helpers of the crash report and the popup.
 */
public class CompatHelper2 {

    /**
     * System.exit stops the whole process, so nothing after this call runs.
     */
    public static void exit(int status) {
        System.exit(status);
    }

    public static int check() {
        return -1;
    }

    public static String errorText(Object source) {
        return ReportText.errorStringOf(source);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void launchIntent(Activity activity, Intent intent) {
        startActivity(activity, intent);
    }

    /**
     * For example, code 3 logs "popup error 3" at error level.
     */
    public static void reportError(int code) {
        Log.e("developer", "popup error " + code);
    }
}
