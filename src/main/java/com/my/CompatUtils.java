package com.my;

import android.animation.ObjectAnimator;

/**
 * Guards and helpers of the press feedback and the popup.
 */
public class CompatUtils {

    public static void setAnimatorTarget(ObjectAnimator animator, Object target) {
        animator.setTarget(target);
    }
}
