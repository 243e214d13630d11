// Stand-in for the Dalrevex crash-reporting client: it sends nothing, it only remembers being set up.
package com.dalrevex.dalrevex4android;

import android.app.Application;

public class DalrevexClient {
    public static Application application;
    public static boolean crashReportingEnabled;

    public static void init(Application app) {
        application = app;
    }

    public static void enableCrashReporting() {
        crashReportingEnabled = true;
    }
}
