package com.my;

import android.animation.ObjectAnimator;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class ObfuscatedHelpers {

    public static int check1() {
        return -1;
    }

    public static void setValues(ObjectAnimator animator, float[] values) {
        animator.setFloatValues(values);
    }

    public static void start(ObjectAnimator animator) {
        animator.start();
    }
}
