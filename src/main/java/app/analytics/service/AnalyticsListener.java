/*
 * Defines the callbacks an analytics backend implements to receive events, economy, level, profile
 * and lifecycle calls from EventDispatcher, which creates subclasses by class name and forwards
 * each call to all of them. Every abstract method must be implemented, while the concrete ones
 * have empty bodies, so a backend overrides them only if it needs those calls.
 */
package app.analytics.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Subclasses need an accessible no-argument constructor, because the dispatcher creates them
 * reflectively with newInstance.
 */
public abstract class AnalyticsListener {

    /**
     * The dispatcher calls this from its own init, which it guards to run once, and ignores the
     * returned value.
     */
    public abstract boolean init(Context context);

    public abstract void event(Context context, String eventKey);

    /**
     * Queued events arrive here from the dispatcher's background thread, not the caller's thread,
     * and all listeners receive the same map instance for one event.
     */
    public abstract void event(Context context, String eventKey, HashMap<String, String> parameterDictionary);

    /**
     * The dispatcher calls this only with a non-null value, since a null value is routed to the
     * two-argument form instead.
     */
    public abstract void event(Context context, String eventKey, String event);

    public abstract void eventValue(Context context, String eventKey, HashMap<String, String> parameterDictionary, int qty);

    /**
     * Like the other empty-bodied methods, a backend that does not override this silently ignores
     * the call.
     */
    public void setAccountId(String accountId) {
    }

    public void setFirstLaunchEvent(Context context, List<String> keys) {
    }

    public abstract void profileSignIn(String userID);

    public abstract void profileSignIn(String provider, String userID);

    public abstract void profileSignOff();

    public abstract void setPlayerLevel(int level);

    public abstract void startLevel(String levelID);

    public abstract void finishLevel(String levelID, String mode);

    public abstract void failLevel(String levelID, String mode);

    public abstract void buy(String item, int itemAmount, double itemPrice);

    public abstract void pay(double cash, double source, int coin);

    public abstract void pay(double cash, String source, int coin, double consumableItemCost, int consumableItemAmount);

    public abstract void bonus(double coins, int source);

    public abstract void bonus(String virtualCurrencyAmount, int source, double itemPrice, int itemAmount);

    public abstract void use(String item, int itemAmount, double itemPrice);

    public abstract void setDebugMode(boolean isDebugMode);

    public abstract void setOpenGLContext(GL10 GL10);

    public void trackCustomParameter(String customParameter) {
    }

    public void trackCommonParameter(Map<String, Object> commonParams) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    public void realTimeUpload(String event, HashMap<String, Object> params) {
    }

    /**
     * The dispatcher wraps calls to this and realTimeUpload in a try block, so an exception thrown
     * here is logged rather than reaching the caller.
     */
    public void crashUpload(String event, HashMap<String, Object> params) {
    }
}
