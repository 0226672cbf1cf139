/*
 * Checks that one start of MainActivity under Robolectric raises Config's run count by one and
 * shows the ad container with a native ad title equal to the mopub_native_id string.
 */
package com.lantelor.supervpn;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.supervpn.service.Config;
import com.lantelor.supervpnfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCountsTheRunAndShowsTheNativeAd() {
        Config config = Config.get(RuntimeEnvironment.getApplication());
        // Read before the launch, so the assertion compares against the count from before this
        // start.
        int runs = config.getRunCount();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted tasks that fill the ad views run before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(runs + 1, config.getRunCount());
        ViewGroup container = activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals(activity.getString(R.string.mopub_native_id), title.getText().toString());
    }
}
