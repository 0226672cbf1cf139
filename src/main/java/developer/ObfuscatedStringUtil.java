/*
 * Holds constant guards, the horizontal-scale animator property, a cipher pass-through, the text
 * shown when no app can open a link, and a helper that hands work to an activity's UI thread.
 */
package developer;

import android.app.Activity;
import android.util.Property;
import android.view.View;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ObfuscatedStringUtil {

    public static int stringUtilCheck() {
        return -1;
    }

    public static Property<View, Float> firstProperty() {
        // Pairs with Helpers.secondProperty, which gives SCALE_Y, for scaling both axes.
        return View.SCALE_X;
    }

    public static int check2() {
        return -1;
    }

    public static int getEpsilon() {
        return -1;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getMode() {
        return -1;
    }

    public static int getZeta() {
        return 0;
    }

    public static int state() {
        return 1;
    }

    public static int stringUtilGuard() {
        return 1;
    }

    public static byte[] cipherDoFinal(Cipher cipher, byte[] input) throws GeneralSecurityException {
        // The cipher must already be initialized, or doFinal throws IllegalStateException.
        return cipher.doFinal(input);
    }

    public static String message() {
        return "No app can open the link";
    }

    public static String stringUtilText() {
        return message();
    }

    public static void runOnActivity(Activity activity, Runnable action) {
        // Runs the action at once when already on the UI thread, otherwise posts it there.
        activity.runOnUiThread(action);
    }
}
