package developer;

import android.graphics.drawable.GradientDrawable;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StrokeCalls {

    public static int state() {
        return 1;
    }

    public static String negativeText(TypeFormatter formatter) {
        return formatter.formatMarker();
    }

    public static String positiveTextColor(TypeFormatter formatter) {
        return formatter.formatToken();
    }

    public static void setStroke(GradientDrawable drawable, int width, int color) {
        drawable.setStroke(width, color);
    }
}
