package com.my;

import android.animation.ObjectAnimator;

import developer.ActivityRequester;

import java.util.HashMap;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class CompatUtils {

    public static void setAnimatorTarget(ObjectAnimator animator, Object target) {
        animator.setTarget(target);
    }

    public static int check() {
        return 0;
    }

    public static int check1() {
        return -1;
    }

    public static int getDepth() {
        return -1;
    }

    public static int getLimit() {
        return 0;
    }

    public static int getSize() {
        return -1;
    }

    public static HashMap<String, Object> fetchHeaders(Object requester) {
        return ActivityRequester.headersOrNull(requester);
    }
}
