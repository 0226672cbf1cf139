package com.my;

import android.view.MotionEvent;

/**
 * Guards and helpers of the press feedback and the popup.
 */
public class ForwardingHelpers {

    public static int actionOf(MotionEvent event) {
        return event.getAction();
    }
}
