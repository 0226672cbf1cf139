package com.mopub.elnodex;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * One link in a fallback chain, like MopubNativeView. When its load fails, it hands off to the ad
 * given through setNextAd.
 */
public class AdmobNativeView extends AdListener implements INativeAd {
    private ViewGroup parent;
    private NativeExpressAdView adView;
    private INativeAd nextNativeAd;

    public AdmobNativeView(Activity activity, ViewGroup parent, String adUnitId, int nativeStyle) {
        this.parent = parent;

        adView = new NativeExpressAdView(activity);
        adView.setAdUnitId(adUnitId);
        // style 3 shows the main image, so it takes the large size
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, nativeStyle == 3 ? 300 : 132));
        adView.setAdListener(this);
    }

    @Override
    public void setNextAd(INativeAd next) {
        nextNativeAd = next;
    }

    @Override
    public void load() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
        Log.d("supernative", "admob native loaded");
        parent.removeAllViews();
        parent.setVisibility(View.VISIBLE);
        parent.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if(nextNativeAd != null) {
            nextNativeAd.load();
        }
    }
}
