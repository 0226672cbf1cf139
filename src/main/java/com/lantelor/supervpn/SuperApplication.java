package com.lantelor.supervpn;

import com.google.android.gms.analytics.Tracker;

import mt.update.dialog.SketchApplication;

public class SuperApplication extends SketchApplication {

    private Tracker tracker;

    /**
     * The app's analytics tracker, made on first use and kept.
     */
    public synchronized Tracker a() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
