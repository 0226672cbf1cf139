/*
 * Wrappers for CrashHandler's service lookup, two TypeFormatter texts, cipher setup, and key bytes
 * taken from a report's info text.
 */
package developer;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * Helpers of the crash report and the popup.
 */
public class CompatBridge {

    public static Object getService(Object application, String type) {
        return CrashHandler.serviceFrom(application, type);
    }

    public static int getEta() {
        return 1;
    }

    public static String formatNode2(Object item) {
        return TypeFormatter.node2StringGuarded(item);
    }

    public static String formatUnit(Object item) {
        return TypeFormatter.unitStringGuarded(item);
    }

    /**
     * The cipher must be initialized this way before use. The mode is one of Cipher's mode
     * constants, such as Cipher.DECRYPT_MODE.
     */
    public static void initCipher(Cipher cipher, int mode, Key key) throws InvalidKeyException {
        cipher.init(mode, key);
    }

    /**
     * getBytes() uses the default charset, which is UTF-8 on Android, so each non-ASCII character
     * adds more than one byte to the key.
     */
    public static byte[] toKeyBytes(ReportText report) {
        return report.infoText().getBytes();
    }
}
