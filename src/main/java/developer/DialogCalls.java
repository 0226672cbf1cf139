package developer;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class DialogCalls {

    public static int state() {
        return -1;
    }

    public static Dialog dialog() {
        return ActivityTracker.dialog;
    }

    public static int getInt(SharedPreferences preferences, String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void setScaleType(ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
