/*
 * Declares hooks for application and activity lifecycle events, from base-context attachment to
 * destruction, plus a Context-taking init step.
 */
package app.callback2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface ActivityResultLifecycle {
    void onActivityCreated(Activity activity);

    void onAppExit();

    void attachBaseContext(Application application, Context context);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    /**
     * resultCode comes before requestCode here, the reverse of the platform's own onActivityResult
     * order, so callers must swap them when forwarding.
     */
    void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data);


    void onActivityDestroyed(Activity activity);

    void onAppCreate(Application instance);

    void init(Context context);
}
