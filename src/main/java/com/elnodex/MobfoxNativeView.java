/*
 * Requests a native ad through the MobFox SDK's NativeAdManager. When one arrives, the manager
 * builds its view from the MobFox layout, and that view replaces the parent's contents. The
 * manager is created once in the constructor with this object as listener, so each load() only
 * issues a request. A failed request starts the next INativeAd in the chain when one is set.
 */
package com.elnodex;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adsdk.sdk.nativeads.NativeAd;
import com.adsdk.sdk.nativeads.NativeAdListener;
import com.adsdk.sdk.nativeads.NativeAdManager;
import com.adsdk.sdk.nativeads.NativeAdView;
import com.adsdk.sdk.nativeads.NativeViewBinder;
import com.mopub.mobileads.R;

public class MobfoxNativeView implements NativeAdListener, INativeAd {
    private NativeAdManager nativeAdManager;
    private LayoutInflater inflater;
    private boolean loaded;

    private INativeAd nextNativeAd;
    private ViewGroup parent;

    public MobfoxNativeView(Context context, ViewGroup parent, String publisherId) {
        this.parent = parent;
        // This instance is passed as the listener, so adLoaded and adFailedToLoad below receive
        // each request's result.
        nativeAdManager = new NativeAdManager(context, "http://my.mobfox.com/request.php", true, publisherId, this, null);
        inflater = LayoutInflater.from(context);
    }

    public void setNextAd(INativeAd nextNativeAd) {
        this.nextNativeAd = nextNativeAd;
    }

    public void load() {
        nativeAdManager.requestAd();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void impression() {}

    @Override
    public void adClicked() {}

    @Override
    public void adLoaded(NativeAd ad) {
        Log.d("supernative", "mobfox native loaded");
        loaded = true;
        // Each bind call links a named asset of the ad to a view id in the MobFox layout, and the
        // manager fills those views.
        NativeViewBinder binder = new NativeViewBinder(R.layout.mobfox_native_layout);
        binder.bindTextAsset("headline", R.id.native_ad_title);
        binder.bindTextAsset("description", R.id.native_ad_text);
        binder.bindImageAsset("icon", R.id.native_ad_icon_image);
        binder.bindTextAsset("cta", R.id.native_ad_cta);

        NativeAdView mobfoxView = nativeAdManager.getNativeAdView(ad, binder);
        // The view is built before the parent is cleared, then swapped in and shown.
        parent.removeAllViews();
        parent.addView(mobfoxView);
        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void adFailedToLoad() {
        Log.d("supernative", "mobfox native fail");

        if (nextNativeAd != null) {
            nextNativeAd.load();
        }
    }
}
