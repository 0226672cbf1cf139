package developer;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ToastCalls {

    public static int state() {
        return 1;
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
