/*
 * Declares app and activity lifecycle hooks plus a Context init. It matches AppLifecycleCallbacks
 * and LifecycleCallbacks method for method, but none of these types is assignable to another.
 */
package app.callback2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppLifecycleListener {
    void onActivityCreated(Activity activity);

    void onAppExit();

    void attachBaseContext( Application curApp, Context context);

    void onActivityResumed(Activity currentActivity);

    void onActivityPaused(Activity curActivity);

    void onActivityDestroyed(Activity curActivity);

    void onAppCreate(Application application);

    void init(Context context);

}
