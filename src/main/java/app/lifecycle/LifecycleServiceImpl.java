/*
 * Forwards app and activity lifecycle callbacks to the SocialAgentManager singleton. Activity
 * create, resume, pause and destroy each map to the matching manager call, and init starts the
 * manager. The application-level attach and create hooks do nothing, and onAppExit only fetches
 * the singleton.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.callback2.AppLifecycleCallbacks;

@ServiceImpl
public class LifecycleServiceImpl implements AppLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        SocialAgentManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SocialAgentManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void attachBaseContext(Application application, Context baseContext) {
    }

    @Override
    public void onActivityCreated(Activity activity) {
        SocialAgentManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SocialAgentManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onAppCreate(Application application) {
    }

    @Override
    public void init(Context context) {
        // The context argument is not passed on, because the manager's init takes no parameters.
        SocialAgentManager.getInstance().init();
    }

    @Override
    public void onAppExit() {
        SocialAgentManager.getInstance();
    }
}
