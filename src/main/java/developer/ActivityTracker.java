package developer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Timer;

/**
 * Starts the update popup: creates its views, the title's fade animator, the timer and the dialog,
 * then asks the address for the popup's data. TimedPopupView builds the popup from the answer.
 */
public class ActivityTracker {
    static final String TAG = "update";

    /**
     * The popup's dialog, read by DialogCalls.dialog() and AppUtils.current().
     */
    static Dialog dialog;

    /**
     * The popup's data from the last answer (TextSizeCalls.storeValues).
     */
    static HashMap<String, Object> values;

    final TimedPopupView popup;

    public ActivityTracker(Activity activity, String url) {
        dialog = new Dialog(activity);
        ObjectAnimator fadeAnimator = new ObjectAnimator();
        fadeAnimator.setPropertyName("alpha");
        popup = new TimedPopupView(this, activity, new LinearLayout(activity), new LinearLayout(activity),
                new LinearLayout(activity), new LinearLayout(activity), new ImageView(activity),
                new LinearLayout(activity), new TextView(activity), fadeAnimator, new Timer(),
                new TextView(activity), new LinearLayout(activity), new TextView(activity),
                new ScrollView(activity), new LinearLayout(activity), new TextView(activity),
                new LinearLayout(activity), new TextView(activity), new TextView(activity));
        new ActivityRequester(activity).startRequest("GET", url, TAG, popup);
    }
}
