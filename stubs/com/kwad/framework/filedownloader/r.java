// Stands in for the Kuaishou ad SDK (not part of this source): its file downloader (shrunk names). ac() sets it up
// with the app, wV() makes it ready, ba(url) gives a task for that URL.
package com.kwad.framework.filedownloader;

import android.app.Application;

public class r {
    private static Application application;

    public static void ac(Application app) {
        application = app;
    }

    public static void wV() {
    }

    public static a_2 ba(String url) {
        return new a_2(url);
    }

    static Application getApplication() {
        return application;
    }
}
