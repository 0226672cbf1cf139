package com.mopub.elnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.lantelor.supervpn.SuperApplication;
import com.lantelor.supervpnfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    private void loadNative(String mopubId, String admobId1, String admobId2, int style) {
        container.setVisibility(View.GONE);
        NativeHelper helper = new NativeHelper(activity, container);
        helper.setMopub(mopubId, style);
        helper.setAdmob1(admobId1, style);
        helper.setAdmob2(admobId2, style);
        helper.load();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mopubAdFillsTheContainer() {
        loadNative("native-main", "native-1", "native-2", 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals("native-main", title.getText().toString());
        assertEquals(View.GONE, container.findViewById(R.id.native_ad_main_image).getVisibility());
    }

    @Test
    public void styleThreeShowsTheMainImage() {
        loadNative("native-main", "native-1", "native-2", 3);
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_main_image).getVisibility());
    }

    @Test
    public void emptyMopubIdFallsToTheFirstAdmobAd() {
        loadNative("", "native-1", "native-2", 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        NativeExpressAdView adView = (NativeExpressAdView) container.getChildAt(0);
        assertEquals("native-1", ((TextView) adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void noFillLeavesTheContainerAsItWas() {
        TextView old = new TextView(activity);
        container.addView(old);
        loadNative("", "", "", 1);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertSame(old, container.getChildAt(0));
    }

    private List<Map<String, String>> hits() {
        return ((SuperApplication) activity.getApplication()).a().hits();
    }

    private SuperFullAdLoader loadFull(String fullId1, String fullId2) throws InterruptedException {
        SuperFullAdLoader loader = new SuperFullAdLoader(activity, "app-main", fullId1, fullId2);
        loader.load();
        // the load time is measured on the wall clock
        Thread.sleep(5);
        ShadowLooper.idleMainLooper();
        return loader;
    }

    @Test
    public void firstFullAdLoadsAndIsTimed() throws InterruptedException {
        SuperFullAdLoader loader = loadFull("full-1", "full-2");
        assertTrue(loader.isLoaded());
        assertFalse(loader.isLoading());
        assertEquals(1, hits().size());
        assertEquals("ad_load", hits().get(0).get("category"));
        assertEquals("ad_load.full.s1", hits().get(0).get("variable"));
        assertTrue(Long.parseLong(hits().get(0).get("value")) > 0);

        loader.show();
        assertFalse(loader.isLoaded());
        assertFalse(loader.isLoading());
    }

    @Test
    public void emptyFirstIdFallsToTheSecondFullAd() throws InterruptedException {
        SuperFullAdLoader loader = loadFull("", "full-2");
        assertTrue(loader.isLoaded());
        assertEquals(1, hits().size());
        assertEquals("ad_load.full.s2", hits().get(0).get("variable"));
    }

    @Test
    public void noFullAdEndsLoadedWithNothingToShow() throws InterruptedException {
        SuperFullAdLoader loader = loadFull("", "");
        assertTrue(loader.isLoaded());
        assertFalse(loader.isLoading());
        assertTrue(hits().isEmpty());
        loader.show();
        assertTrue(loader.isLoaded());
    }
}
