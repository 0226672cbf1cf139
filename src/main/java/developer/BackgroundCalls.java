package developer;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class BackgroundCalls {

    public static int phase() {
        return 1;
    }

    public static int state() {
        return -1;
    }

    public static SharedPreferences.Editor putInt(SharedPreferences.Editor editor, String key, int value) {
        return editor.putInt(key, value);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
