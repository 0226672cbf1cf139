package com.my;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class PaddingCalls {

    public static int mode() {
        return 0;
    }

    public static int phase() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    public static String messageColor() {
        return "#757575";
    }

    public static void setImageBackground(ImageView view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setImagePadding(ImageView view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static void show(Dialog dialog) {
        dialog.show();
    }
}
