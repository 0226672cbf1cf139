/*
 * Requests native ads through MoPub and renders each one into the caller's ViewGroup using a
 * ViewBinder over the MoPub layout, with an optional main image. load() starts a request.
 * onNativeLoad clears the parent, binds and renders the ad, attaches it and records an impression.
 * onNativeFail passes control to the next INativeAd if one is set. setShowMainImage must be called
 * before the ad arrives, since the flag is read in onNativeLoad.
 */
package com.elnodex;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.NativeResponse;
import com.mopub.nativeads.ViewBinder;

public class MopubNativeView implements MoPubNative.MoPubNativeNetworkListener, INativeAd {
    private LayoutInflater inflater;
    private MoPubNative moPubNative;
    private boolean loaded;
    /**
     * When false, the main image is neither bound nor made visible, so it keeps the layout's own
     * visibility.
     */
    private boolean showMainImage = false;

    private INativeAd nextNativeAd;
    private ViewGroup parent;

    public MopubNativeView(Context context, ViewGroup parent, String adUnitId) {
        this.parent = parent;
        moPubNative = new MoPubNative(context, adUnitId, this);
        inflater = LayoutInflater.from(context);
    }

    public void setNextAd(INativeAd nextNativeAd) {
        this.nextNativeAd = nextNativeAd;
    }

    public void load() {
        moPubNative.makeRequest();
    }

    public void setShowMainImage(boolean showMainImage) {
        this.showMainImage = showMainImage;
    }

    @Override
    public void onNativeLoad(NativeResponse response) {
        Log.d("supernative", "mopub native loaded");
        loaded = true;
        parent.removeAllViews();
        parent.setVisibility(View.VISIBLE);

        // The binder and the inflated view use the same layout, so every id bound here exists in
        // adView.
        ViewBinder.Builder builder = new ViewBinder.Builder(R.layout.mopub_native_layout);

        // The main image id is bound only when the flag is on.
        if (showMainImage) {
            builder.mainImageId(R.id.native_ad_main_image);
        }

        builder.iconImageId(R.id.native_ad_icon_image);
        builder.titleId(R.id.native_ad_title);
        builder.textId(R.id.native_ad_text);
        builder.callToActionId(R.id.native_ad_cta);
        builder.daaIconImageId(R.id.native_ad_dda);

        ViewBinder binder = builder.build();
        MoPubNativeAdRenderer renderer = new MoPubNativeAdRenderer(binder);
        View adView = inflater.inflate(R.layout.mopub_native_layout, null);
        // The response is prepared on the view before rendering and attaching.
        response.prepare(adView);
        renderer.renderAdView(adView, response);
        parent.addView(adView);

        View mainImage = adView.findViewById(R.id.native_ad_main_image);

        // The null check covers a layout without that view; it is made visible only when the flag
        // is set.
        if (showMainImage && mainImage != null) {
            mainImage.setVisibility(View.VISIBLE);
        }

        // The impression is recorded after the view is attached to the parent.
        response.recordImpression(adView);
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        Log.d("supernative", "mopub native fail: " + nativeErrorCode);

        if (nextNativeAd != null) {
            nextNativeAd.load();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
