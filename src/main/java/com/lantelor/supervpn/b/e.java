package com.lantelor.supervpn.b;

import android.util.Log;

/**
 * The app's debug log.
 */
public class e {

    public static void a(String message) {
        Log.d("supervpn", message);
    }
}
