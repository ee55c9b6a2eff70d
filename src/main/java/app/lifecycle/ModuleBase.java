/*
 * Defines the base class a module extends. Abstract methods cover state queries, reset, requests
 * and activity result and permission handling, and they report back through ResultCallback, whose
 * single method takes a ModuleState. The remaining hooks are empty defaults that a subclass may
 * override. The only concrete behaviour is showToast, which takes its Context from SdkManager.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import app.ads.sdk.SdkManager;

import java.util.HashMap;

public abstract class ModuleBase {

    public void onCreateExtra() {
    }

    public abstract int getType();

    public abstract boolean isReady();

    public abstract boolean isRunning();

    public abstract boolean isActive();

    public abstract void reset();

    public abstract void sendRequest(
            HashMap<String, String> payload,
            ResultCallback callback);

    public abstract void onModuleAction(
            ResultCallback callback);

    public void onResultReady(String tag, String value,
                              ResultCallback callback) {
    }

    public abstract void requestAction(
            ResultCallback callback, int code);

    public void fillExtras(
            HashMap<String, String> target) {
    }

    /**
     * Returns null unless overridden, so callers must handle a missing extras map.
     */
    public HashMap<String, String> getExtras() {
        return null;
    }

    /**
     * Returns null unless overridden, so a caller cannot rely on every module having a name.
     */
    public String getName() {
        return null;
    }

    public void putPair(String key, String value) {
    }

    /**
     * Both createInfo and createModuleState yield a ModuleState, and the base class calls neither.
     */
    public abstract ModuleState createInfo();

    public abstract void onModuleInfoReady(
            ResultCallback callback);

    public abstract ModuleState createModuleState();

    public void fillInfo(
            HashMap<String, String> target) {
    }

    public void handleRequest(HashMap<String, String> request, ResultCallback callback) {
    }

    public void dispatchRequest(HashMap<String, String> request, ResultCallback callback) {
    }

    public void onIndexed(int index, ResultCallback callback) {
    }

    public void runOnContext(Context context,
                             Runnable fn) {
    }

    public void onIntentReceived(Activity activity,
                                  Intent intent) {
    }

    public void onConfigurationChanged(Activity activity,
                                        Configuration newConfig) {
    }

    public void onActivityAttach(Activity activity) {
    }

    public abstract void onActivityResult(Activity activity,
                                          int requestCode,
                                          int resultCode,
                                          Intent data);

    public void onActivityDestroy(Activity activity) {
    }

    public void onActivityLeave(Activity activity) {
    }

    public void onActivityRestore(Activity activity,
                                  Bundle savedState) {
    }

    public void onActivityStart(Activity activity) {
    }

    public void onActivityStop(Activity activity) {
    }

    public abstract void onPermissionsResult(int requestCode,
                                            String[] permissions,
                                            String action,
                                            String value,
                                            ResultCallback callback);

    public void onActivityResume(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    /**
     * Returns a boxed Boolean that is false by default; if an override returned null, unboxing it
     * would throw NullPointerException.
     */
    public Boolean isSupported() {
        return false;
    }

    /**
     * Uses the Context held by SdkManager instead of a caller-supplied one, so it depends on
     * SdkManager already holding a non-null Context when a toast is shown.
     */
    public void showToast(String message) {
        Context ctx = SdkManager.instance().getContext();
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }
}
