package com.my;

import android.view.View;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ElevationCalls {

    public static int state() {
        return -1;
    }

    public static String prepare(String data) {
        return data;
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static String titleText(TypeFormatter formatter) {
        return formatter.toJsonChar();
    }
}
