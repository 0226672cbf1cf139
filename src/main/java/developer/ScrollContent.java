package developer;

import android.view.View;
import android.widget.ScrollView;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ScrollContent {

    public static int state() {
        return -1;
    }

    public static void addContent(ScrollView scrollView, View content) {
        scrollView.addView(content);
    }
}
