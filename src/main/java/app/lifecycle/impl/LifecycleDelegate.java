package app.lifecycle.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.payment.PluginManager;
import com.razerdp.annotations.modules.ServiceImpl;

import app.callback2.AppLifecycleCallbacks;

@ServiceImpl
public class LifecycleDelegate implements AppLifecycleCallbacks {
    @Override
    public void init(Context context) {
        PluginManager.getInstance().init();
    }

    @Override
    public void attachBaseContext(Application application, Context baseContext) {
        PluginManager.getInstance().applicationAttachBaseContext(application);
    }

    @Override
    public void onAppCreate(Application application) {
        PluginManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PluginManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PluginManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PluginManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onAppExit() {
        PluginManager.getInstance();
    }
}
