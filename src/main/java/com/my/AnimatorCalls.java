package com.my;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import developer.TypeFormatter;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class AnimatorCalls {

    public static int state() {
        return 1;
    }

    public static String negativeTextColor(TypeFormatter formatter) {
        return formatter.formatRow();
    }

    public static String positiveBackgroundColor(TypeFormatter formatter) {
        return formatter.formatCell();
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setTarget(ObjectAnimator animator, Object target) {
        animator.setTarget(target);
    }

    public static void setWindowBackground(Window window, int resId) {
        window.setBackgroundDrawableResource(resId);
    }
}
