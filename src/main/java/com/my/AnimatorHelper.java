package com.my;

/**
 * Guards and helpers of the crash report and the press feedback.
 */
public class AnimatorHelper {

    public static int animatorGuard() {
        return -1;
    }
}
