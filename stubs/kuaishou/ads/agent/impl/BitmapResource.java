// Stand-in for the Kuaishou ad agent: its set-up with the app id. Set-up succeeds for any app id; there is no
// server to reach.
package kuaishou.ads.agent.impl;

import android.app.Application;
import android.text.TextUtils;

import standin.ads.PlainAd;

public final class BitmapResource {
    /** Whether the agent was set up; the adapter loads no ad before. */
    public static volatile boolean enabled;
    static Application application;

    private BitmapResource() {
    }

    public static void init(Application application, String appId) {
        BitmapResource.application = application;
        PlainAd.track(application);
        enabled = !TextUtils.isEmpty(appId);
    }
}
