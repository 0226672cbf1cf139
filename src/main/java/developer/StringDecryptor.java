package developer;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * Guards and helpers of the crash report and the popup.
 */
public class StringDecryptor {

    public static int decryptGuard() {
        return 0;
    }

    public static void scheduleAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.set(type, triggerAtMillis, operation);
    }
}
