/*
 * Loads two AdMob interstitials as a primary and a fallback. load starts ad 1, and if ad 1 fails,
 * its listener loads ad 2. The loading and loaded flags tell callers when an attempt is under way
 * or has ended. When either ad loads, the time since load began is sent as an analytics timing
 * hit, with variable s1 or s2. If ad 2 also fails, loaded is still set to true, so isLoaded means
 * the attempt has finished, not that an ad is ready. show displays whichever ad is ready,
 * preferring ad 1, and then resets both flags.
 */
package com.mopub.elnodex;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.HitBuilders;
import com.lantelor.supervpn.SuperApplication;
import com.lantelor.supervpn.b.DebugLog;

public class SuperFullAdLoader {
    private boolean loading = false;
    private boolean loaded = false;
    private InterstitialAd fullAd1;
    private InterstitialAd fullAd2;
    private Activity activity;
    /**
     * Set only in load and shared by both listeners, so ad 2's timing also includes the time ad 1
     * spent failing.
     */
    private long adFullLoadBegin = 0;

    public SuperFullAdLoader(final Activity activity, String adId, String fullId1, String fullId2) {
        // The SDK is initialized before either InterstitialAd is created.
        MobileAds.initialize(activity, adId);

        fullAd1 = new InterstitialAd(activity);
        fullAd1.setAdUnitId(fullId1);

        fullAd2 = new InterstitialAd(activity);
        fullAd2.setAdUnitId(fullId2);

        fullAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.log("full AD 1 loaded");
                loading = false;
                loaded = true;

                long adFullLoadEnd = System.currentTimeMillis();
                long diff = adFullLoadEnd - adFullLoadBegin;
                // Only positive durations are reported; zero or negative differences, for example
                // after the clock is set back, are skipped.
                if(diff > 0) {
                    ((SuperApplication)activity.getApplication()).getTracker()
                            .send(new HitBuilders.TimingBuilder()
                            .setCategory("ad_load")
                            .setValue(diff)
                            .setVariable("ad_load.full.s1")
                            .build());
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DebugLog.log("full AD 1 fail to load: " + errorCode);
                // loading stays true while the fallback request runs.
                loadAd2();
            }
        });

        fullAd2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog.log("full AD 2 loaded");
                loading = false;
                loaded = true;

                long adFullLoadEnd = System.currentTimeMillis();
                long diff = adFullLoadEnd - adFullLoadBegin;
                if(diff > 0) {
                    ((SuperApplication)activity.getApplication()).getTracker()
                            .send(new HitBuilders.TimingBuilder()
                            .setCategory("ad_load")
                            .setValue(diff)
                            .setVariable("ad_load.full.s2")
                            .build());
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DebugLog.log("full AD 2 fail to load: " + errorCode);
                // After both ads fail, isLoaded returns true even though neither ad is ready; show
                // then does nothing, because it checks each ad's own isLoaded.
                loading = false;
                loaded = true;
            }
        });
    }

    public void load() {
        DebugLog.log("full AD 1 start to load");
        adFullLoadBegin = System.currentTimeMillis();
        loading = true;
        loaded = false;
        fullAd1.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * If neither ad is ready, nothing is shown and both flags keep their current values.
     */
    public void show() {
        if(fullAd1.isLoaded()) {
            DebugLog.log("full AD 1 to show");
            fullAd1.show();
            loading = false;
            loaded = false;
        } else if(fullAd2.isLoaded()) {
            DebugLog.log("full AD 2 to show");
            fullAd2.show();
            loading = false;
            loaded = false;
        }
    }

    /**
     * Starts ad 2 without resetting adFullLoadBegin, so its timing runs from the original load
     * call.
     */
    private void loadAd2() {
        DebugLog.log("full AD 1 start to load");
        fullAd2.loadAd(new AdRequest.Builder().build());
    }

}
