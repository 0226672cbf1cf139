// Stand-in for MoPub's native ad: ads are not rebuilt here (see README.md).
// Its view is the binder's layout, with the ad unit's name as its title.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAd {
    private final String adUnitId;
    private final ViewBinder viewBinder;

    NativeAd(String adUnitId, ViewBinder viewBinder) {
        this.adUnitId = adUnitId;
        this.viewBinder = viewBinder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    /** Nothing to track: the stand-in counts no impressions or clicks. */
    public void prepare(View view) {
    }

    public void renderAdView(View view) {
        ((TextView) view.findViewById(viewBinder.titleId)).setText(adUnitId);
    }
}
