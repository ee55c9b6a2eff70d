// Stands in for the Kuaishou ad SDK (not part of this source): its activity lifecycle listener.
package com.kwad.sdk.core.c;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class d implements Application.ActivityLifecycleCallbacks {
    public void a(Object object, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
