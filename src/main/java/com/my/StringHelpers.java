package com.my;

import android.os.Process;

/**
 * Guards and helpers of the crash report and the popup.
 */
public class StringHelpers {

    /**
     * The id of this process.
     */
    public static int processName() {
        return Process.myPid();
    }
}
