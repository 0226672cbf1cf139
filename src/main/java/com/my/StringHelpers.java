package com.my;

import android.os.Process;

import developer.DataFormatter;
import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StringHelpers {

    /**
     * The id of this process.
     */
    public static int processName() {
        return Process.myPid();
    }

    public static int getKind() {
        return -1;
    }

    public static int getWidth() {
        return -1;
    }

    public static String format(TypeFormatter formatter) {
        return formatter.formatElement();
    }

    public static String format(DataFormatter data) {
        return data.toString();
    }
}
