/*
 * Wrappers that the popup code calls for dialog, window, view and drawable setup, together with
 * two guards that return -1. Each wrapper makes one platform call and returns its result
 * unchanged.
 */
package com.my;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ViewCalls {

    public static int phase() {
        return -1;
    }

    public static int state() {
        return -1;
    }

    /**
     * The seed is never read. The result is always the data argument itself, so null data gives
     * null.
     */
    public static String decode(String seed, String data) {
        return data;
    }

    public static Window getWindow(Dialog dialog) {
        return dialog.getWindow();
    }

    /**
     * True while the activity is not finishing, so a caller can skip dialog work on an activity
     * that is closing.
     */
    public static boolean isActive(Activity activity) {
        return !activity.isFinishing();
    }

    public static String negativeBackgroundColor(TypeFormatter formatter) {
        return formatter.formatSegment();
    }

    /**
     * GradientDrawable takes eight values, an x and a y radius for each corner, in the order
     * top-left, top-right, bottom-right, bottom-left. For example, eight values of 20 round every
     * corner by 20 pixels.
     */
    public static void setCornerRadii(GradientDrawable drawable, float[] radii) {
        drawable.setCornerRadii(radii);
    }

    public static void setImageLayoutParams(ImageView view, LinearLayout.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * The style is applied on top of the typeface. For example, Typeface.BOLD with a null typeface
     * gives the default bold face.
     */
    public static void setTypeface(TextView view, Typeface typeface, int style) {
        view.setTypeface(typeface, style);
    }
}
