package com.my;

import android.view.View;
import android.view.ViewGroup;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ViewGroupCalls {

    public static void addView(Object parent, Object child) {
        ((ViewGroup) parent).addView((View) child);
    }

    public static String errorText() {
        return "The update could not be shown";
    }

    public static String titleColor(Object formatter) {
        return ((TypeFormatter) formatter).toJsonObject();
    }
}
