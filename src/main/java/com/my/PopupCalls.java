package com.my;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class PopupCalls {

    public static int state() {
        return -1;
    }

    public static String positiveSwitch(TypeFormatter formatter) {
        return formatter.formatBundle2();
    }

    public static void setCanceledOnTouchOutside(Dialog dialog, boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public static void setContentView(Dialog dialog, View view) {
        dialog.setContentView(view);
    }

    public static void setGravity(LinearLayout layout, int gravity) {
        layout.setGravity(gravity);
    }
}
