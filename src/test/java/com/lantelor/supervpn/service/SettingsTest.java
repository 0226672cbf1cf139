/*
 * Robolectric tests check that values written through one Config or ServiceConfig are read back by
 * a new instance built from the same application context. They also check how Config clamps and
 * names locations, when it asks for an extra update, and how ServiceConfig adds stored gateways
 * after its built-in list and keeps the preferred and excluded gateway.
 */
package com.lantelor.supervpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configKeepsWhatIsWritten() {
        Config config = Config.getFresh(context);
        config.setLocation(4);
        config.setVip(true);
        config.setRunCount(7);
        config.setPromoteUrl("https://promote.example");
        config.setLongitude(2.35);
        // The expected string "0.00001" below shows the value is not formatted with
        // Double.toString, which would give "1.0E-5".
        config.setLatitude(0.00001);

        Config again = Config.getFresh(context);
        assertEquals(4, again.getLocation());
        assertTrue(again.isVip());
        assertEquals(7, again.getRunCount());
        assertEquals("https://promote.example", again.getPromoteUrl());
        // Coordinates are written as doubles but read back as strings.
        assertEquals("2.35", again.getLongitude());
        assertEquals("0.00001", again.getLatitude());

        // Storing null does not give null back: the getter answers an empty string.
        again.setPromoteUrl(null);
        assertEquals("", again.getPromoteUrl());
    }

    @Test
    public void locationOutsideTheListReadsAsGlobal() {
        Config config = Config.getFresh(context);
        // Only indexes 0 to 6 are kept (see locationNames); 7 and -1 both read back as 0.
        config.setLocation(7);
        assertEquals(0, config.getLocation());
        config.setLocation(-1);
        assertEquals(0, config.getLocation());
    }

    @Test
    public void locationNames() {
        Config config = Config.getFresh(context);
        // Index 0 has no name of its own, so it reads "unknown", the same as the out-of-range 7.
        assertEquals("unknown", config.getLocationName(0));
        assertEquals("unknown", config.getLocationName(7));
        assertEquals("France", config.getLocationName(1));
        assertEquals("UK VIP", config.getLocationName(6));
    }

    @Test
    public void extraUpdateIsNeededEveryThreeDays() {
        Config config = Config.getFresh(context);
        // A fresh config with no stored time needs the update; stamping the current time makes it
        // not needed.
        assertTrue(config.isExtraUpdateNeeded());
        config.setAppPackagesTime();
        assertFalse(config.isExtraUpdateNeeded());

        // 3 × 24 × 3600 × 1000 = 259,200,000 ms; the 3L keeps the product in long arithmetic.
        long threeDaysAgo = System.currentTimeMillis() - 3L * 24 * 3600 * 1000;
        // Writes the time straight into the default preferences file under the key Config is
        // expected to read, so the test can age the stamp without waiting.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putLong("KEY_APP_PACKAGES_TIME", threeDaysAgo).commit();
        // A new Config is taken so the aged stamp is read again rather than any value held by the
        // first instance.
        assertTrue(Config.getFresh(context).isExtraUpdateNeeded());
    }

    @Test
    public void storedGatewaysFollowTheBuiltInOnes() {
        ServiceConfig config = new ServiceConfig(context);
        // The built-in list is expected to start with the www host and end with the api host.
        List builtIn = config.getVpnGateways();
        assertEquals("www.gateway.example", builtIn.get(0));
        assertEquals("api.gateway.example", builtIn.get(builtIn.size() - 1));

        // The empty entry and the IP literal are expected to be dropped; only the two host names
        // are kept.
        config.setVpnGateways(Arrays.asList("", "vpn.one.example", "203.0.113.1", "vpn.two.example"));
        List all = new ServiceConfig(context).getVpnGateways();
        // The built-in gateways stay first and in order, and the kept stored ones follow them.
        assertEquals(builtIn, all.subList(0, builtIn.size()));
        assertEquals(Arrays.asList("vpn.one.example", "vpn.two.example"),
                all.subList(builtIn.size(), all.size()));
    }

    @Test
    public void preferAndExcludeGateways() {
        ServiceConfig config = new ServiceConfig(context);
        config.setPreferGateway("vpn.one.example");
        config.setExcludeGateway("vpn.two.example");
        ServiceConfig again = new ServiceConfig(context);
        assertEquals("vpn.one.example", again.getPreferGateway());
        assertEquals("vpn.two.example", again.getExcludeGateway());
    }
}
