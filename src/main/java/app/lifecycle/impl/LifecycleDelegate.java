/*
 * Forwards application and activity lifecycle callbacks to the EventHub singleton. Init,
 * base-context attach, application create, and activity create, resume and pause each call the
 * matching hub method. Activity destroy does nothing, and onAppExit only fetches the hub without
 * calling it.
 */
package app.lifecycle.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.analytics.EventHub;
import com.razerdp.annotations.modules.ServiceImpl;

import app.callback2.AppLifecycleCallbacks;

@ServiceImpl
public class LifecycleDelegate implements AppLifecycleCallbacks {
    @Override
    public void init(Context context) {
        EventHub.getInstance().init();
    }

    @Override
    public void attachBaseContext(Application application, Context baseContext) {
        // Passes the Application and its base Context through unchanged; this is the only hook
        // here that receives both.
        EventHub.getInstance().applicationAttachBaseContext(application, baseContext);
    }

    @Override
    public void onAppCreate(Application application) {
        EventHub.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        EventHub.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventHub.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventHub.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onAppExit() {
        EventHub.getInstance();
    }
}
