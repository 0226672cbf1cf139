/*
 * Builds an ordered fallback chain of native ads that share one container. Each setter appends an
 * ad in call order. load links every ad to its successor and starts only the first, so later ads
 * load only when the one before them fails.
 */
package com.mopub.elnodex;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NativeHelper {

    private Activity activity;
    private MopubNativeView mopubNativeView;
    private AdmobNativeView admobNativeView1;
    private AdmobNativeView admobNativeView2;
    private ViewGroup container;
    private List<INativeAd> adList = new ArrayList<>();

    public NativeHelper(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setMopub(String nativeId, int nativeStyle) {
        mopubNativeView = new MopubNativeView(activity, container, nativeId);
        // style 3 shows the main image
        if(nativeStyle == 3) {
            mopubNativeView.setShowMainImage(true);
        }
        adList.add(mopubNativeView);
    }

    public void setAdmob1(String nativeId, int nativeStyle) {
        admobNativeView1 = new AdmobNativeView(activity, container, nativeId, nativeStyle);
        adList.add(admobNativeView1);
    }

    public void setAdmob2(String nativeId, int nativeStyle) {
        admobNativeView2 = new AdmobNativeView(activity, container, nativeId, nativeStyle);
        adList.add(admobNativeView2);
    }

    /**
     * With no ads added, this returns without doing anything. With three ads, it links 0→1 and
     * 1→2, and the last ad gets no successor.
     */
    public void load() {
        if(adList.size() == 0) {
            return;
        }
        
        for(int i = 0; i < adList.size() - 1; i++) {
            final INativeAd ad0 = adList.get(i);
            final INativeAd ad1 = adList.get(i + 1);
            if(ad0 != null) {
                ad0.setNextAd(ad1);
            }
        }

        // Only the head of the chain is started here; each later ad is started by the failure
        // callback of the ad before it.
        INativeAd first = adList.get(0);
        first.load();
    }
}
