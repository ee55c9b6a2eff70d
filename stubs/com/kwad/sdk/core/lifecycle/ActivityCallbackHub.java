// Stands in for the Kuaishou ad SDK (not part of this source): follows the host app's activities (through the
// Application's callbacks) and tells its listeners; knows the current activity and whether the app is in front.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityCallbackHub {
    private static final ActivityCallbackHub INSTANCE = new ActivityCallbackHub();
    private static final List<LifecycleListener<Activity>> LISTENERS = new CopyOnWriteArrayList<>();
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application application;
    private static int started;

    public static ActivityCallbackHub getInstance() {
        attach();
        return INSTANCE;
    }

    private static synchronized void attach() {
        if (application != null) {
            return;
        }
        Context context = ServiceProvider.getContext();
        if (!(context instanceof Application)) {
            return;
        }
        application = (Application) context;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                current = new WeakReference<>(activity);
                for (LifecycleListener<Activity> l : LISTENERS) {
                    l.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    for (LifecycleListener<Activity> l : LISTENERS) {
                        l.onBackToForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
                for (LifecycleListener<Activity> l : LISTENERS) {
                    l.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (LifecycleListener<Activity> l : LISTENERS) {
                    l.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    for (LifecycleListener<Activity> l : LISTENERS) {
                        l.onBackToBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (LifecycleListener<Activity> l : LISTENERS) {
                    l.onActivityDestroyed(activity);
                }
            }
        });
    }

    public static Application getApplication() {
        attach();
        return application;
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static boolean isAppOnForeground() {
        return started > 0;
    }

    public static void register(LifecycleListener<Activity> listener) {
        attach();
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(LifecycleListener<Activity> listener) {
        LISTENERS.remove(listener);
    }

    public static void registerCallback(LifecycleListener<Activity> listener) {
        register(listener);
    }

    public static void unregisterCallback(LifecycleListener<Activity> listener) {
        unregister(listener);
    }

    // The same, under the names of the listener's first and last events.
    public void onActivityCreated(LifecycleListener<Activity> listener) {
        register(listener);
    }

    public void onActivityDestroyed(LifecycleListener<Activity> listener) {
        unregister(listener);
    }
}
