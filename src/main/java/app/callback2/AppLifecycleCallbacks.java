/*
 * Declares app and activity lifecycle hooks plus a Context init. It has the same eight signatures
 * as AppLifecycleListener and LifecycleCallbacks, yet it is a separate type.
 */
package app.callback2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppLifecycleCallbacks {
    void onActivityCreated(Activity button);

    void onAppExit();

    void attachBaseContext(Application prefs, Context context);

    void onActivityResumed(Activity context);

    void onActivityPaused(Activity hView);

    void onActivityDestroyed(Activity activity);

    void onAppCreate(Application kv);
    void init(Context context);

}
