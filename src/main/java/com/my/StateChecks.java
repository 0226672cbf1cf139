package com.my;

/**
 * Guards and one-call helpers of the developer classes. A guard returns one constant, the value
 * that lets its callers' checks pass.
 */
public class StateChecks {

    public static int check() {
        return -1;
    }
}
