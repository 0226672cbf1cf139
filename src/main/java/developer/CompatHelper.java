/*
 * Wrappers that reach into CrashHandler and ActivityRequester, turn a throwable into stack trace
 * text, put a link into an intent as its data, and build and show toasts.
 */
package developer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Helpers of the crash report and the popup.
 */
public class CompatHelper {

    public static Context contextOf(Object application) {
        return CrashHandler.contextFrom(application);
    }

    /**
     * The text includes the throwable's chain of causes.
     */
    public static String stackTraceOf(Throwable ex) {
        return Log.getStackTraceString(ex);
    }

    public static int check() {
        return 0;
    }

    public static int getFlagC() {
        return 1;
    }

    public static int getPriority() {
        return 0;
    }

    /**
     * Uri.parse does not validate the link, so a malformed link still yields an intent. setData
     * also clears any MIME type set earlier.
     */
    public static Intent attach(Intent intent, String link) {
        return intent.setData(Uri.parse(link));
    }

    /**
     * Same result as attach: the intent that was passed in, now carrying the link.
     */
    public static Intent applyIntent(Intent intent, String link) {
        return attach(intent, link);
    }

    public static HashMap<String, Object> fetchParams(Object requester) {
        return ActivityRequester.paramsOrNull(requester);
    }

    /**
     * The duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. The toast is only created here and
     * does not appear until show is called.
     */
    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, String text, int duration) {
        return makeText(context, text, duration);
    }

    public static void show(Toast toast) {
        toast.show();
    }

    public static void showToast(Toast toast) {
        show(toast);
    }
}
