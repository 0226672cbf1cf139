package developer;

import android.view.Window;
import android.widget.TextView;

import java.lang.reflect.Type;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class GravityCalls {

    public static Object fromJson(JsonConverter converter, String json, Type type) {
        return converter.gson.fromJson(json, type);
    }

    public static String iconData(TypeFormatter formatter) {
        return formatter.formatEntry2();
    }

    public static String positiveText(TypeFormatter formatter) {
        return formatter.formatRecord();
    }

    public static void setTextGravity(TextView view, int gravity) {
        view.setGravity(gravity);
    }

    public static void setWindowLayout(Window window, int width, int height) {
        window.setLayout(width, height);
    }
}
