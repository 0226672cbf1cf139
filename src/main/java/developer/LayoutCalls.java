package developer;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class LayoutCalls {

    public static int state() {
        return -1;
    }

    public static String badTokenMessage() {
        return "The update could not be shown: its window is gone";
    }

    public static String headingColor() {
        return "#212121";
    }

    public static void setLayoutParams(View view, LinearLayout.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static void setOrientation(LinearLayout layout, int orientation) {
        layout.setOrientation(orientation);
    }
}
