package developer;

/**
 * Guards and helpers of the crash report and the popup.
 */
public class AppUtils {

    public static int appGuard() {
        return -1;
    }
}
