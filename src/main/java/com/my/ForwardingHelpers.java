package com.my;

import android.view.MotionEvent;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ForwardingHelpers {

    public static int actionOf(MotionEvent event) {
        return event.getAction();
    }

    public static int forwardGuard() {
        return -1;
    }

    public static int getOrderA() {
        return -1;
    }

    public static String forward(TypeFormatter formatter) {
        return formatter.formatChunk();
    }

    public static String forwardTo(TypeFormatter formatter) {
        return forward(formatter);
    }

    /** The data as bytes; the flags change nothing. */
    public static byte[] toByteArray(String data, int flags) {
        return data.getBytes();
    }
}
