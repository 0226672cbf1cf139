package developer;

/**
 * Guards and helpers of the crash report, the press feedback and the popup.
 */
public class Helpers {

    public static int helpersGuard() {
        return -1;
    }
}
