/*
 * Application class that builds a single Google Analytics tracker from the ga_tracking_id string
 * and gives that same instance to every caller.
 */
package com.lantelor.supervpn;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lantelor.supervpnfree.R;

import mt.update.dialog.SketchApplication;

public class SuperApplication extends SketchApplication {

    private Tracker tracker;

    /**
     * The app's analytics tracker, made on first use and kept.
     */
    public synchronized Tracker getTracker() {
        // Because the method is synchronized, two threads cannot both see null and each make a
        // tracker.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }
}
