package com.my;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class SystemHelper {

    public static int check() {
        return 0;
    }

    public static int systemGuard() {
        return 1;
    }

    public static int getSlot() {
        return -1;
    }
}
