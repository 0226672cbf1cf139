package com.my;

/**
 * Guards of the crash report and the popup. A guard returns one constant.
 */
public class SystemHelper {

    public static int check() {
        return 0;
    }

    public static int systemGuard() {
        return 1;
    }
}
