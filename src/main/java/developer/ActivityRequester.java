/*
 * Holds an activity, a header map, a parameter map and an integer state for one request, and
 * passes itself to ApiDispatchBridge.runRequest when startRequest is called. Static accessors read
 * those fields from an Object that must be an ActivityRequester, but only when a guard value from
 * another class meets its condition; otherwise they return null or 0. The OrNull, OrZero and
 * Checked variants add a second guard before delegating, so both must pass. Instance getters do
 * not read the fields directly; each passes this to a helper class.
 */
package developer;

import android.app.Activity;

import com.my.CompatUtils;
import com.my.CompatUtils2;

import java.util.HashMap;

public class ActivityRequester {

    private HashMap<String, Object> headers;
    private HashMap<String, Object> params;
    private Activity activity;
    private int state;

    /**
     * Sends this requester, the request arguments and a context from StringDecryptor.getContext();
     * nothing is returned here.
     */
    public void startRequest(String method, String url, String tag, PopupCallback callback) {
        ApiDispatchBridge.runRequest(StringDecryptor.getContext(), this, method, url, tag, callback);
    }

    public static Activity activityOf(Object source) {
        // The cast happens only when the guard passes, so a non-ActivityRequester source yields
        // null rather than ClassCastException when getLevel() is 0 or less.
        return (CompatUtils2.getLevel() > 0) ? ((ActivityRequester) source).activity : null;
    }

    public static int stateOf(Object source) {
        // Returns 0 both when the guard fails and when the stored state is 0, so a caller cannot
        // tell these apart.
        return (ApiDispatchBridge.getOrder() <= 0) ? ((ActivityRequester) source).state : 0;
    }

    public static HashMap headersOrNull(Object source) {
        // Needs DeveloperUtils.getLimit() > 0 and then CompatHelper.getPriority() >= 0 inside
        // headersOfChecked; paramsOrNull uses the same first guard.
        return (DeveloperUtils.getLimit() > 0) ? headersOfChecked(source) : null;
    }

    public static HashMap paramsOf(Object source) {
        return (CompatBridge.getEta() > 0) ? ((ActivityRequester) source).params : null;
    }

    // 构造函数
    public ActivityRequester(Activity mainActivity) {
        // Both maps start empty and state starts at 0; mainActivity is stored as given.
        this.params = new HashMap<>();
        this.headers = new HashMap<>();
        state = 0;
        this.activity = mainActivity;
    }

    public static Activity activityOrNull(Object source) {
        // Needs getRank() below 0 and then CompatUtils2.getLevel() above 0; rank -1 with level 0
        // still returns null.
        return (ApiDispatchBridge.getRank() < 0) ? activityOf(source) : null;
    }


    public static int stateOrZero(Object source) {
        return (ObfuscatedStringUtil.getEpsilon() <= 0) ? stateOf(source) : 0;
    }

    public static HashMap headersOfChecked(Object source) {
        return (CompatHelper.getPriority() >= 0) ? ((ActivityRequester) source).headers : null;
    }

    public static HashMap paramsOrNull(Object source) {
        return (DeveloperUtils.getLimit() > 0) ? paramsOf(source) : null;
    }

    /**
     * Goes through CompatUtils.fetchHeaders with this instance instead of the field, so the result
     * is whatever that helper returns.
     */
    public HashMap<String, Object> getHeaders() {
        return CompatUtils.fetchHeaders(this);
    }

    public HashMap<String, Object> getParams() {
        return CompatHelper.fetchParams(this);
    }

    public int getState() {
        return NetworkHelper.fetchState(this);
    }

    public Activity getActivity() {
        return Helpers.fetchActivity(this);
    }
}
