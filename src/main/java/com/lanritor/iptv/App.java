package com.lanritor.iptv;

import android.content.Context;

public class App {
    /**
     * Null until init is called; every static reader depends on that call coming first.
     */
    public static Context sContext;

    public static void init(Context c) {
        sContext = c;
    }
}
