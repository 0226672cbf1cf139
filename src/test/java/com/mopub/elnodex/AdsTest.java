/*
 * Robolectric tests drive NativeHelper and SuperFullAdLoader against ad classes that answer each
 * request on the main looper, filling when the ad unit id is non-empty and failing with no fill
 * when it is empty. An empty id is therefore used to force the next source in a chain: MoPub, then
 * the first and second AdMob native units, or the first and second interstitial. Each load is
 * followed by idling the main looper so the posted answers run. Full-screen loads are checked
 * through Analytics timing hits, which dry-run mode writes to the log and hits() reads back.
 */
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
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.lantelor.supervpn.SuperApplication;
import com.lantelor.supervpnfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The activity is built and resumed with setup(), giving views a real context; the container
     * is shared by the helper and the assertions.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    @Before
    public void dryRun() {
        // Analytics logs its hits instead of sending them
        GoogleAnalytics.getInstance(activity).setDryRun(true);
    }

    private void loadNative(String mopubId, String admobId1, String admobId2, int style) {
        // Starting from GONE lets the tests prove that a fill, and only a fill, makes the
        // container visible.
        container.setVisibility(View.GONE);
        NativeHelper helper = new NativeHelper(activity, container);
        helper.setMopub(mopubId, style);
        helper.setAdmob1(admobId1, style);
        helper.setAdmob2(admobId2, style);
        helper.load();
        // Every ad answer is posted to the main looper, so without this idle nothing would have
        // loaded by the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mopubAdFillsTheContainer() {
        loadNative("native-main", "native-1", "native-2", 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The MoPub ad renders its ad unit id into the title view, so the title shows which source
        // filled.
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals("native-main", title.getText().toString());
        // With style 1 the main image stays hidden; style 3 in the next test shows it.
        assertEquals(View.GONE, container.findViewById(R.id.native_ad_main_image).getVisibility());
    }

    @Test
    public void styleThreeShowsTheMainImage() {
        loadNative("native-main", "native-1", "native-2", 3);
        assertEquals(View.VISIBLE, container.findViewById(R.id.native_ad_main_image).getVisibility());
    }

    @Test
    public void emptyMopubIdFallsToTheFirstAdmobAd() {
        // The empty MoPub id fails with no fill, so the helper moves on to the first AdMob unit.
        loadNative("", "native-1", "native-2", 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        NativeExpressAdView adView = (NativeExpressAdView) container.getChildAt(0);
        // The AdMob view's only child is a TextView holding the ad unit id, which proves
        // "native-1" filled and not "native-2".
        assertEquals("native-1", ((TextView) adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void noFillLeavesTheContainerAsItWas() {
        // A view added before loading must survive when all three sources fail, so the container
        // is only cleared once something fills.
        TextView old = new TextView(activity);
        container.addView(old);
        loadNative("", "", "", 1);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertSame(old, container.getChildAt(0));
    }

    /**
     * Prefix of the log lines Analytics writes in dry-run mode; the rest of each line is a
     * comma-separated list of parameter pairs.
     */
    private static final String DRY_RUN = "Dry run enabled. Would have sent hit: ";

    /**
     * The timing hits sent so far, by Measurement Protocol parameter (utc category, utt time, utv
     * variable). Analytics logs hits on its own thread in the order they were sent, so once a
     * marker event sent now is logged, every earlier hit is too.
     */
    private List<Map<String, String>> hits() throws InterruptedException {
        // nanoTime makes the marker unique, so a marker left from an earlier call cannot end this
        // search.
        String marker = "marker-" + System.nanoTime();
        ((SuperApplication) activity.getApplication()).getTracker()
                .send(new HitBuilders.EventBuilder("test", marker).build());
        // The search gives up after 10 s of wall-clock time rather than hanging the build.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The list is rebuilt from the whole log on each pass, so hits seen on an earlier pass
            // are not counted twice.
            List<Map<String, String>> hits = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
                if (!item.msg.startsWith(DRY_RUN)) {
                    continue;
                }
                Map<String, String> hit = new HashMap<>();
                // Splits the rest of the line on ", " and each pair at its first '='; for example
                // "t=timing, utc=ad_load" gives {t=timing, utc=ad_load}, and a pair with no key
                // before '=' is skipped.
                for (String pair : item.msg.substring(DRY_RUN.length()).split(", ")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        hit.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                // Reaching the marker means every earlier hit is already in the log, so the list
                // is complete.
                if (marker.equals(hit.get("ea"))) {
                    return hits;
                }
                if ("timing".equals(hit.get("t"))) {
                    hits.add(hit);
                }
            }
            // Lets work posted to the main looper run between passes while the Analytics thread
            // catches up.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        throw new AssertionError("analytics logged no marker hit in 10 s");
    }

    private SuperFullAdLoader loadFull(String fullId1, String fullId2) throws InterruptedException {
        SuperFullAdLoader loader = new SuperFullAdLoader(activity, "app-main", fullId1, fullId2);
        // The loader is expected to try the first id, then the second, and to time the load.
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
        List<Map<String, String>> hits = hits();
        assertEquals(1, hits.size());
        assertEquals("ad_load", hits.get(0).get("utc"));
        // The variable ends in s1 when the first id filled and in s2 when the second did, as the
        // next test expects.
        assertEquals("ad_load.full.s1", hits.get(0).get("utv"));
        assertTrue(Long.parseLong(hits.get(0).get("utt")) > 0);

        // Showing uses up the ad, so the loader no longer reports one loaded.
        loader.show();
        assertFalse(loader.isLoaded());
        assertFalse(loader.isLoading());
    }

    @Test
    public void emptyFirstIdFallsToTheSecondFullAd() throws InterruptedException {
        SuperFullAdLoader loader = loadFull("", "full-2");
        assertTrue(loader.isLoaded());
        List<Map<String, String>> hits = hits();
        assertEquals(1, hits.size());
        assertEquals("ad_load.full.s2", hits.get(0).get("utv"));
    }

    @Test
    public void noFullAdEndsLoadedWithNothingToShow() throws InterruptedException {
        // With both ids empty, both slots fail and the loader ends not loading but still reports
        // loaded.
        SuperFullAdLoader loader = loadFull("", "");
        assertTrue(loader.isLoaded());
        assertFalse(loader.isLoading());
        // A failed chain sends no timing hit.
        assertTrue(hits().isEmpty());
        loader.show();
        // Showing with nothing filled changes nothing, so isLoaded stays true.
        assertTrue(loader.isLoaded());
    }
}
