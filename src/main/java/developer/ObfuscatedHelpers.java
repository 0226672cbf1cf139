package developer;

/**
 * Guards of the crash report and the popup.
 */
public class ObfuscatedHelpers {

    public static int check() {
        return -1;
    }

    public static int helpersGuardA() {
        return -1;
    }
}
