package developer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class BackgroundColorCalls {

    public static int state() {
        return 1;
    }

    /** The preferences file that counts the popups shown. */
    public static String prefsName() {
        return "update_popup";
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setTextBackgroundColor(TextView view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setTextLayoutParams(TextView view, LinearLayout.LayoutParams params) {
        view.setLayoutParams(params);
    }
}
