package com.my;

import android.widget.TextView;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class TextViewCalls {

    public static int phase() {
        return 0;
    }

    public static int state() {
        return 1;
    }

    public static void setAllCaps(TextView view) {
        view.setAllCaps(true);
    }

    public static void setTextPadding(TextView view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** The positive switch's value that shows the positive button. */
    public static String switchValue() {
        return "true";
    }
}
