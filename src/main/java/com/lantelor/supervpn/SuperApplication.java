package com.lantelor.supervpn;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

public class SuperApplication extends Application {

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
