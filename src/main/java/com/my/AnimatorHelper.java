package com.my;

import android.animation.ObjectAnimator;
import android.view.View;

import developer.PressFeedbackListener;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class AnimatorHelper {

    public static int animatorGuard() {
        return -1;
    }

    public static View targetView(Object listener) {
        return PressFeedbackListener.viewOrNull(listener);
    }

    public static void setValues(ObjectAnimator animator, float[] values) {
        animator.setFloatValues(values);
    }

    public static void startAnimator(ObjectAnimator animator) {
        animator.start();
    }
}
