package developer;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class TextSizeCalls {

    public static int phase() {
        return -1;
    }

    public static int state() {
        return 1;
    }

    public static String headingText(TypeFormatter formatter) {
        return formatter.formatGroup();
    }

    public static String keyFrom(DecodeKey key) {
        return key.toString();
    }

    public static void setColor(GradientDrawable drawable, int color) {
        drawable.setColor(color);
    }

    public static void setTextSize(TextView view, float size) {
        view.setTextSize(size);
    }

    public static void storeValues(HashMap<String, Object> values) {
        ActivityTracker.values = values;
    }
}
