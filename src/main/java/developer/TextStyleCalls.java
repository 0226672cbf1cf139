package developer;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class TextStyleCalls {

    public static int mode() {
        return -1;
    }

    public static int phase() {
        return -1;
    }

    public static int state() {
        return 1;
    }

    public static ImageView.ScaleType iconScaleType() {
        return ImageView.ScaleType.FIT_CENTER;
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
