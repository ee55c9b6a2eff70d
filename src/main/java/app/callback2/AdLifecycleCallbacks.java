/*
 * Declares ad-side lifecycle hooks for app and activity events, plus new-intent delivery, a
 * storage listener setter and a Context init.
 */
package app.callback2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.listener.StringCallback;

public interface AdLifecycleCallbacks {
    void onActivityCreated(Activity button);

    void onAppExit();

    void attachBaseContext(Application prefs, Context context);

    void onActivityResumed(Activity context);

    void onActivityPaused(Activity hView);

    void setStorageBridge(StringCallback.ActionListener listener);

    /**
     * Arguments run resultCode then requestCode, the reverse of the platform callback's order.
     */
    void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data);

    void onActivityDestroyed(Activity activity);

    void onAppCreate(Application kv);

    /**
     * Receives the Activity together with the Intent it was handed.
     */
    void onNewIntent(Activity activity, Intent intent);

    void init(Context instance);

}
