package com.my;

/**
 * Guards of the crash report and the popup.
 */
public class StringDecoder {

    public static int check() {
        return -1;
    }
}
