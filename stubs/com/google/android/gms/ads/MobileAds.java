// Stand-in for Google Mobile Ads' start-up: ads are not rebuilt here (see README.md).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: the stand-in ads need no account. */
    public static void initialize(Context context, String applicationId) {
    }
}
