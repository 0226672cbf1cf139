package com.my;

/**
 * Guards and helpers of the crash report and the popup.
 */
public class FeatureFlags {

    /**
     * Hands the exception on to the given default handler.
     */
    public static void callDefault(Thread.UncaughtExceptionHandler handler, Thread thread, Throwable ex) {
        handler.uncaughtException(thread, ex);
    }
}
