/*
 * Sets up the main screen. Each creation adds one run to Config, gives NativeHelper one MoPub and
 * two AdMob native unit ids for the ad container, preloads a full-screen ad, and starts the update
 * popup from the update address. Pressing back shows the full-screen ad only if it has finished
 * loading, then handles back as usual.
 */
package com.lantelor.supervpn;

import android.app.Activity;
import android.os.Bundle;

import com.lantelor.supervpn.service.Config;
import com.lantelor.supervpnfree.R;
import com.mopub.elnodex.NativeHelper;
import com.mopub.elnodex.SuperFullAdLoader;

import developer.ActivityTracker;

public class MainActivity extends Activity {
    // style 3 shows the native ad's main image
    private static final int NATIVE_STYLE = 3;

    /**
     * Kept in a field because onBackPressed needs it after onCreate returns.
     */
    private SuperFullAdLoader fullAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Config config = Config.get(this);
        // Runs on every onCreate, so each recreation of the activity also counts as a run.
        config.setRunCount(config.getRunCount() + 1);

        NativeHelper nativeHelper = new NativeHelper(this, findViewById(R.id.ad_container));
        nativeHelper.setMopub(getString(R.string.mopub_native_id), NATIVE_STYLE);
        nativeHelper.setAdmob1(getString(R.string.admob_native_id_1), NATIVE_STYLE);
        nativeHelper.setAdmob2(getString(R.string.admob_native_id_2), NATIVE_STYLE);
        nativeHelper.load();

        fullAdLoader = new SuperFullAdLoader(this, getString(R.string.admob_app_id),
                getString(R.string.admob_full_id_1), getString(R.string.admob_full_id_2));
        // Loaded here so that it can be ready by the time back is pressed.
        fullAdLoader.load();

        // Not kept in a field: the constructor starts the request itself, and the popup's dialog
        // and data live in ActivityTracker's static fields.
        new ActivityTracker(this, getString(R.string.update_url));
    }

    @Override
    public void onBackPressed() {
        // An ad that is still loading is skipped, not waited for.
        if (fullAdLoader.isLoaded()) {
            fullAdLoader.show();
        }
        // Called in both cases, so showing the ad never holds back the usual back action.
        super.onBackPressed();
    }
}
