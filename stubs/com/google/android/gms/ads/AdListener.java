// Stand-in for Google Mobile Ads' listener: ads are not rebuilt here (see README.md).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
