/*
 * Shows one native ad from the Avocarrot SDK inside a caller-supplied ViewGroup, and hands off to
 * another INativeAd when none arrives. The constructor sets up the SDK client and registers this
 * object as its listener, so load() only starts a request and the result comes back through
 * onAdLoaded or onAdError. On success the first ad is inflated into a layout, its text and icon
 * are filled in and the parent is made visible. On an empty list or an error, loadNext() starts
 * the ad set through setNextAd.
 */
package com.elnodex;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avocarrot.androidsdk.AdError;
import com.avocarrot.androidsdk.AvocarrotCustom;
import com.avocarrot.androidsdk.AvocarrotCustomListener;
import com.avocarrot.androidsdk.CustomModel;
import com.mopub.mobileads.R;

import java.util.List;

public class AvocarrotNativeView extends AvocarrotCustomListener implements INativeAd {
    /**
     * Set to true only on a successful load and never reset.
     */
    private boolean loaded;
    private LayoutInflater inflater;

    /**
     * Next ad in the fallback chain; null ends the chain here.
     */
    private INativeAd nextNativeAd;
    private ViewGroup parent;

    private AvocarrotCustom avocarrotCustom;

    public AvocarrotNativeView(Activity activity, ViewGroup parent, String key, String placement) {
        this.parent = parent;
        inflater = LayoutInflater.from(activity);

        avocarrotCustom = new AvocarrotCustom(activity, key, placement);
        avocarrotCustom.setSandbox(false);
        avocarrotCustom.setLogger(true, "ALL");
        avocarrotCustom.setListener(this);
    }

    public void setNextAd(INativeAd nextNativeAd) {
        this.nextNativeAd = nextNativeAd;
    }

    public void load() {
        avocarrotCustom.loadAd();
    }

    @Override
    public void onAdLoaded(List ads) {
        super.onAdLoaded(ads);

        // A null or empty list is treated like an error and goes to the fallback.
        if (ads != null && ads.size() >= 1) {
            Log.d("supernative", "avocarrot native loaded");
            loaded = true;
            // Clears old content so the parent holds only this ad's view, which is attached below.
            parent.removeAllViews();
            parent.setVisibility(View.VISIBLE);

            // Only the first ad is used, even if the list holds several.
            final CustomModel ad = (CustomModel) ads.get(0);

            // Inflating with a null root drops the layout params of the XML root, so the view gets
            // the parent's defaults when added.
            View adRoot = inflater.inflate(R.layout.avocarrot_native_layout, null);
            parent.addView(adRoot);

            TextView title = (TextView)adRoot.findViewById(R.id.native_ad_title);
            TextView desc = (TextView)adRoot.findViewById(R.id.native_ad_text);
            Button cta = (Button) adRoot.findViewById(R.id.native_ad_cta);
            ImageView icon = (ImageView)adRoot.findViewById(R.id.native_ad_icon_image);

            title.setText(ad.getTitle());
            desc.setText(ad.getDescription());
            cta.setText(ad.getCTAText());
            avocarrotCustom.loadIcon(ad, icon);

            avocarrotCustom.bindView(ad, adRoot);

            // The CTA click forwards the same captured ad to the SDK.
            cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    avocarrotCustom.handleClick(ad);
                }
            });
        } else {
            loadNext();
        }
    }

    @Override
    public void onAdError(AdError adError) {
        Log.d("supernative", "avocarrot native fail: " + (adError == null ? "" : adError.toString()));
        super.onAdError(adError);
        loadNext();
    }

    /**
     * With no next ad set, the failure stops here and the parent is left as it was.
     */
    private void loadNext() {
        if (nextNativeAd != null) {
            nextNativeAd.load();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
