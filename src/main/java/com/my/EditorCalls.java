package com.my;

import android.content.SharedPreferences;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class EditorCalls {

    public static int phase() {
        return 0;
    }

    public static int state() {
        return -1;
    }

    public static SharedPreferences.Editor edit(SharedPreferences preferences) {
        return preferences.edit();
    }

    public static String subtitleText(TypeFormatter formatter) {
        return formatter.formatColumn();
    }
}
