// Stand-in for Google Analytics' tracker: analytics are not rebuilt here (see README.md).
// Hits are kept in memory instead of being sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<>();

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        hits.add(hit);
    }

    /** The hits sent so far, oldest first. */
    public List<Map<String, String>> hits() {
        return hits;
    }
}
