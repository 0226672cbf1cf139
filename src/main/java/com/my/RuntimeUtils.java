package com.my;

import developer.CrashHandler;
import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class RuntimeUtils {

    public static int check() {
        return -1;
    }

    /**
     * The name of the intent extra that carries the stack trace to DebugActivity.
     */
    public static String extraKey() {
        return "error";
    }

    /**
     * The default handler that the application replaced.
     */
    public static Thread.UncaughtExceptionHandler appContext(Object application) {
        return CrashHandler.handlerOf(application);
    }

    public static int check1() {
        return 0;
    }

    public static int getCount() {
        return -1;
    }

    public static int getIndex() {
        return -1;
    }

    public static int getState() {
        return 0;
    }

    public static int isZeroIndex() {
        return 0;
    }

    public static String formatBlock(Object item) {
        return TypeFormatter.blockStringChecked(item);
    }
}
