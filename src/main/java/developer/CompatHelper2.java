package developer;

/**
 * Helpers of the crash report and the popup.
 */
public class CompatHelper2 {

    public static void exit(int status) {
        System.exit(status);
    }
}
