package com.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ScrollCalls {

    public static int phase() {
        return -1;
    }

    public static int state() {
        return 1;
    }

    public static boolean matches(String value, String regex) {
        return value.matches(regex);
    }

    public static String messageText(TypeFormatter formatter) {
        return formatter.toJsonDate();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setScrollBackground(ScrollView view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setScrollLayoutParams(ScrollView view, LinearLayout.LayoutParams params) {
        view.setLayoutParams(params);
    }
}
