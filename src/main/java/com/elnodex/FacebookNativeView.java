/*
 * Loads one native ad through the Facebook ads SDK, renders it with the SDK's template view and
 * puts it in a container, falling back to the next INativeAd on error. Colors come from the app's
 * color resources at construction. The setters can override them before an ad arrives, since they
 * are read only when onAdLoaded runs. Each load() clears the container, resets loaded and builds a
 * fresh NativeAd with its own listener. onAdLoaded picks a template height from adSize and adds
 * the rendered view.
 */
package com.elnodex;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.mopub.mobileads.R;

public class FacebookNativeView implements INativeAd {
    /**
     * These values pick the template height in onAdLoaded; any other adSize falls back to the 100
     * height.
     */
    public static final int SIZE_100 = 1;
    public static final int SIZE_120 = 2;
    public static final int SIZE_300 = 3;

    private Context context;
    private NativeAd nativeAd;
    private ViewGroup container;
    private String placementId;
    private int adSize;
    private boolean loaded = false;
    /**
     * Start from color resources; the setters replace them for later renders.
     */
    private int colorBg, colorTitle, colorDesc, colorBtn, colorBtnText;

    private INativeAd nextNativeAd;

    public FacebookNativeView(Context context, ViewGroup container, String placementId, int adSize) {
        this.context = context;
        this.container = container;
        this.placementId = placementId;
        this.adSize = adSize;

        Resources res = context.getResources();
        colorBg = res.getColor(R.color.native_bg_color);
        colorTitle = res.getColor(R.color.native_title_color);
        colorDesc = res.getColor(R.color.native_desc_color);
        colorBtn = res.getColor(R.color.native_btn_color);
        colorBtnText = res.getColor(R.color.native_btn_text_color);
    }

    public void setNextAd(INativeAd nextNativeAd) {
        this.nextNativeAd = nextNativeAd;
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
    }

    public void setColorTitle(int colorTitle) {
        this.colorTitle = colorTitle;
    }

    public void setColorDesc(int colorDesc) {
        this.colorDesc = colorDesc;
    }

    public void setColorBtnText(int colorBtnText) {
        this.colorBtnText = colorBtnText;
    }

    public void setColorBtn(int colorBtn) {
        this.colorBtn = colorBtn;
    }

    public void load() {
        // Clears and hides only when the container has children; an empty container keeps its
        // current visibility.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

        // Reset so isLoaded reports false until this new request renders.
        loaded = false;
        // A new instance per call replaces the field, which the identity check in onAdLoaded
        // relies on.
        nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("supernative", "facebook native fail: " + (adError == null ? "" : adError.getErrorMessage()));

                if (nextNativeAd != null) {
                    nextNativeAd.load();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // If load() ran again before this callback, ad is the older instance and is
                // ignored, so only the latest request renders.
                if (ad == nativeAd) {
                    Log.d("supernative", "facebook native loaded");
                    // Example: adSize SIZE_300 (3) gives HEIGHT_300, while adSize 0 or 7 matches
                    // no branch and keeps HEIGHT_100.
                    NativeAdView.Type type = NativeAdView.Type.HEIGHT_100;

                    if (adSize == SIZE_120) {
                        type = NativeAdView.Type.HEIGHT_120;
                    } else if (adSize == SIZE_300) {
                        type = NativeAdView.Type.HEIGHT_300;
                    }

                    NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(colorBg)
                        .setTitleTextColor(colorTitle)
                        .setDescriptionTextColor(colorDesc)
                        .setButtonColor(colorBtn)
                        .setButtonTextColor(colorBtnText);

                    View adView = NativeAdView.render(context, nativeAd, type, nativeAdViewAttributes);
                    // Added without removing children here; load() already cleared the container
                    // before this request.
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                    loaded = true;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {}
        });
        nativeAd.loadAd();
    }

    public boolean isLoaded() {
        return loaded;
    }
}
