// Stand-in for the Tencent GDT ad SDK: its manager, set up by GDTAdSdk with the app id; it holds the plugin
// manager and the thread the SDK's work runs on.
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class a {
    public static final Executor g = Executors.newSingleThreadExecutor();
    private static final a INSTANCE = new a();
    private final com.qq.e.comm.managers.plugin.a pluginManager = new com.qq.e.comm.managers.plugin.a();
    private volatile Context context;
    private volatile String appId;

    private a() {
    }

    public static a b() {
        return INSTANCE;
    }

    /** Sets the SDK up for the app id. */
    public void a(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    /** The app id the SDK was set up with. */
    public String a() {
        return appId;
    }

    public com.qq.e.comm.managers.plugin.a c() {
        return pluginManager;
    }

    /** Whether the SDK was set up. */
    public boolean d() {
        return context != null && appId != null;
    }
}
