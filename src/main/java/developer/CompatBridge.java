package developer;

/**
 * Helpers of the crash report and the popup.
 */
public class CompatBridge {

    public static Object getService(Object application, String type) {
        return CrashHandler.serviceFrom(application, type);
    }
}
