/*
 * Requests one MoPub native ad and, when it arrives, renders it into the given parent ViewGroup;
 * on failure it passes control to the next INativeAd in a chain. load builds a view binder over
 * mopub_native_layout, registers a static renderer, and starts the request. The network listener
 * callbacks then either fill the parent or call load on the next ad. showMainImage must be set
 * before load, because it decides both whether the binder maps the main image view and whether
 * that view is made visible.
 */
package com.mopub.elnodex;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lantelor.supervpnfree.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MopubNativeView implements MoPubNative.MoPubNativeNetworkListener, INativeAd {
    private boolean showMainImage = false;
    private Activity activity;
    private MoPubNative moPubNative;
    private ViewGroup parent;
    private INativeAd nextNativeAd;
    /**
     * Set only in onNativeLoad; it stays false after a failure.
     */
    private boolean loaded;

    public MopubNativeView(Activity activity, ViewGroup parent, String adUnitId) {
        this.activity = activity;
        this.parent = parent;

        moPubNative = new MoPubNative(activity, adUnitId, this);
    }

    @Override
    public void setNextAd(INativeAd next) {
        nextNativeAd = next;
    }

    @Override
    public void load() {
        final ViewBinder.Builder builder =
                new ViewBinder.Builder(R.layout.mopub_native_layout);
        // The main image is bound only when enabled, so the renderer leaves that view alone
        // otherwise.
        if(showMainImage) {
            builder.mainImageId(R.id.native_ad_main_image);
        }
        builder.iconImageId(R.id.native_ad_icon_image);
        builder.titleId(R.id.native_ad_title);
        builder.textId(R.id.native_ad_text);
        builder.callToActionId(R.id.native_ad_cta);
        builder.privacyInformationIconImageId(R.id.native_ad_dda);
        ViewBinder viewBinder = builder
                .build();
        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(renderer);
        moPubNative.makeRequest();
    }

    public void setShowMainImage(boolean showMainImage) {
        this.showMainImage = showMainImage;
    }

    @Override
    public void onNativeLoad(NativeAd ad) {
        Log.d("supernative", "mopub native loaded");
        loaded = true;
        // Clears the parent's current children so the new ad view replaces whatever was there,
        // then makes the parent visible.
        parent.removeAllViews();
        parent.setVisibility(View.VISIBLE);
        View mopubAdView = ad.createAdView(activity, parent);
        parent.addView(mopubAdView);
        View view = mopubAdView.findViewById(R.id.native_ad_main_image);
        // findViewById can return null, so the main image view is shown only when it exists and
        // showMainImage is set.
        if(showMainImage && view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // prepare is called on the same view before renderAdView fills it.
        ad.prepare(mopubAdView);
        ad.renderAdView(mopubAdView);
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        // With no next ad set, a failure ends the chain: nothing is shown and loaded stays false.
        if(nextNativeAd != null) {
            nextNativeAd.load();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
