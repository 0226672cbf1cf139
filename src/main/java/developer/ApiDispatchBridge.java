/*
 * Static pass-throughs: an intent flag setter, constant guards, three TypeFormatter text lookups,
 * and a relay that runs a RequestController with the given request.
 */
package developer;

import android.content.Intent;

/**
 * Helpers of the crash report and the popup.
 */
public class ApiDispatchBridge {

    /**
     * setFlags replaces all the flags the intent had instead of adding to them. It returns the
     * same intent, so calls can be chained.
     */
    public static Intent setFlags(Intent intent, int flags) {
        return intent.setFlags(flags);
    }

    public static int check() {
        return 0;
    }

    public static int getBeta() {
        return 1;
    }

    public static int getOrder() {
        return -1;
    }

    public static int getRank() {
        return -1;
    }

    public static String formatCaption(Object item) {
        return TypeFormatter.captionStringGuarded(item);
    }

    public static String formatCell(Object item) {
        return TypeFormatter.cellStringGuarded(item);
    }

    public static String formatElement(Object item) {
        return TypeFormatter.elementStringChecked(item);
    }

    /**
     * Package-private, so only developer classes can start a request this way. The arguments reach
     * run unchanged and in the same order.
     */
    static void runRequest(RequestController controller, ActivityRequester requester, String method, String url,
            String tag, PopupCallback callback) {
        controller.run(requester, method, url, tag, callback);
    }
}
