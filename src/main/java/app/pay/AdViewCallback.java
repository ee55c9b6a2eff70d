/*
 * Adapts the AdLifecycleCallbacks contract onto two singletons. Every Activity and Application
 * lifecycle hook is forwarded unchanged to AdLayerManager. setStorageBridge instead registers the
 * listener with AdInfo2 so it receives the latest stored result. The class holds no state of its
 * own, so the order of calls is whatever the host delivers, and each forward obtains the manager
 * lazily through getInstance.
 */
package app.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.callback2.AdLifecycleCallbacks;
import ad.bridge.AdLayerManager;
import app.listener.StringCallback;

@ServiceImpl
public class AdViewCallback implements AdLifecycleCallbacks {
    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        AdLayerManager.getInstance().activityOnActivityResult(act, requestCode, resultCode, data);
    }

    @Override
    public void onActivityResumed(Activity act) {
        AdLayerManager.getInstance().activityOnResume(act);
    }

    @Override
    public void init(Context context) {
        // Takes a plain Context, unlike onAppCreate and attachBaseContext, which also pass the
        // Application.
        AdLayerManager.getInstance().init(context);
    }

    @Override
    public void onActivityPaused(Activity act) {
        AdLayerManager.getInstance().activityOnPause(act);
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        AdLayerManager.getInstance().activityOnNewIntent(act, intent);
    }

    @Override
    public void onAppCreate(Application application) {
        AdLayerManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void setStorageBridge(StringCallback.ActionListener callback) {
        // Registration triggers an immediate replay, so the listener may get onSuccess or
        // onFailure before this method returns, and already-registered listeners are notified
        // again as well.
        AdInfo2.getInstance().registerCallback(callback);
    }

    @Override
    public void onActivityCreated(Activity act) {
        AdLayerManager.getInstance().activityOnCreate(act);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        AdLayerManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        AdLayerManager.getInstance().activityOnDestroy(act);
    }

    @Override
    public void onAppExit() {
        // Only makes sure the manager instance exists
        AdLayerManager.getInstance();
    }
}
