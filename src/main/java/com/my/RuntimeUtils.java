package com.my;

import developer.CrashHandler;

/**
 * Guards and helpers of the crash report and the popup.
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
}
