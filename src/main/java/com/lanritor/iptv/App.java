/*
 * Stores the application context in a static field at startup, then shows the long toast built by
 * MODS.showToast.
 */
package com.lanritor.iptv;

import android.app.Application;
import android.content.Context;

import TRON.SYRIA.MODS;

public class App extends Application {
    public static Context sContext;

    public static void init(Context c) {
        sContext = c;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
        MODS.showToast(this);
    }
}
