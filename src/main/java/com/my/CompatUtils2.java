package com.my;

/**
 * Guards and helpers of the crash report and the popup.
 */
public class CompatUtils2 {

    public static int check() {
        return 0;
    }

    public static int probe() {
        return 1;
    }
}
