package developer;

import java.util.HashMap;

/**
 * Listener of a popup request. ActivityRequester.startRequest answers it on the UI thread of the
 * requester's activity.
 */
public interface PopupCallback {

    /**
     * The request was answered: the tag as given, the answer's body and its headers.
     */
    void showDialog(String tag, String response, HashMap<String, Object> headers);

    /**
     * The request failed, with the error's message.
     */
    void onDismissed(String tag, String message);
}
