// Stand-in for Google Analytics' hit builders: analytics are not rebuilt here (see README.md).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class d {

    /** Builds a timing hit. */
    public static class c {
        private final Map<String, String> hit = new HashMap<>();

        public c() {
            hit.put("type", "timing");
        }

        /** The category. */
        public c b(String category) {
            hit.put("category", category);
            return this;
        }

        /** The time in milliseconds. */
        public c a(long value) {
            hit.put("value", Long.toString(value));
            return this;
        }

        /** The variable. */
        public c a(String variable) {
            hit.put("variable", variable);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}
