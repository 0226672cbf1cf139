package developer;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StringDecryptor {

    public static int decryptGuard() {
        return 0;
    }

    public static void scheduleAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.set(type, triggerAtMillis, operation);
    }

    static RequestController getContext() {
        return RequestController.shared;
    }

    public static String formatRecord(Object item) {
        return TypeFormatter.recordStringGuarded(item);
    }

    public static String formatSpan(Object item) {
        return TypeFormatter.spanStringGuarded(item);
    }

    public static String formatTag(Object item) {
        return TypeFormatter.tagStringGuarded(item);
    }
}
