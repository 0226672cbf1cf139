package developer;

import android.content.Context;
import android.util.Log;

/**
 * Helpers of the crash report and the popup.
 */
public class CompatHelper {

    public static Context contextOf(Object application) {
        return CrashHandler.contextFrom(application);
    }

    public static String stackTraceOf(Throwable ex) {
        return Log.getStackTraceString(ex);
    }
}
