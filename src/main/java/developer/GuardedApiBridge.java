package developer;

import android.content.Context;

/**
 * Guards and helpers of the crash report and the popup.
 */
public class GuardedApiBridge {

    public static String alarmType() {
        return Context.ALARM_SERVICE;
    }
}
