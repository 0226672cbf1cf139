package com.my;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class FeatureFlags {

    /**
     * Hands the exception on to the given default handler.
     */
    public static void callDefault(Thread.UncaughtExceptionHandler handler, Thread thread, Throwable ex) {
        handler.uncaughtException(thread, ex);
    }

    public static int check() {
        return -1;
    }

    public static int getFlag() {
        return -1;
    }

    public static int getFlagA() {
        return -1;
    }

    public static String combine(String key, String data) {
        return data;
    }

    public static String wrap(String key, String data) {
        return data;
    }

    public static String flagValue(String key, String data) {
        return wrap(key, data);
    }

    public static String formatGroup(Object item) {
        return TypeFormatter.groupStringGuarded(item);
    }

    public static String formatSlot(Object item) {
        return TypeFormatter.slotStringGuarded(item);
    }
}
