package developer;

import android.content.Context;

import javax.crypto.spec.SecretKeySpec;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class GuardedApiBridge {

    public static String alarmType() {
        return Context.ALARM_SERVICE;
    }

    public static int check1() {
        return -1;
    }

    public static int getGuard() {
        return 1;
    }

    public static String formatChunk(Object item) {
        return TypeFormatter.chunkStringGuarded(item);
    }

    public static SecretKeySpec makeKeySpec(byte[] key) {
        return new SecretKeySpec(key, AppUtils.getTransformation());
    }

    public static String textOf(Object source) {
        return ReportText.infoStringOf(source);
    }
}
