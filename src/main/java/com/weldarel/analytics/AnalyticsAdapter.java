/*
 * Implements the AnalyticsListener callbacks by passing them on to the ReportManager singleton,
 * which each forwarding method fetches through getInstance(). The string-based event overloads end
 * in the HashMap overload, which copies the parameters into an Object-valued map and sends them
 * through the static trackEvents to reportEvent. Application and activity lifecycle hooks become
 * ReportManager calls for lifecycle registration, first launch, pause and resume, active time and
 * session refresh. The payment, item, profile, player-level, debug and OpenGL callbacks have empty
 * bodies.
 */
package com.weldarel.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.util3.LogHelper;
import app.analytics.service.AnalyticsListener;
import app.config.remote2.ReportManager;
import app.codec.strings.core.impl.EncodedStrings;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class AnalyticsAdapter extends AnalyticsListener {
    @Override
    public void realTimeUpload(String str, HashMap<String, Object> hashMap) {
        // Hands the event to ReportManager's cache, while crashUpload below saves it as a JSON
        // report.
        ReportManager.getInstance().cacheEvent(str, hashMap);
    }

    @Override
    public void crashUpload(String str, HashMap<String, Object> hashMap) {
        ReportManager.getInstance().saveJsonReport(str, hashMap);
    }

    /**
     * Static synchronized locks the class, so calls from all instances run one at a time. The
     * synchronized HashMap overload of event holds its instance lock while taking this one.
     */
    public static synchronized void trackEvents(String eventName, Map<String, Object> params) {
        ReportManager.getInstance().reportEvent(eventName, params);
    }

    @Override
    public void setDebugMode(boolean isDeb) {

    }

    @Override
    public void trackCommonParameter(Map<String, Object> event) {
        ReportManager.getInstance().saveMapRecord(event);
    }

    @Override
    public void trackCustomParameter(String event) {
        ReportManager.getInstance().clearCache(event);
    }

    @Override
    public boolean init(Context context) {
        ReportManager.getInstance().init(context);
        // Always returns true, so a failure inside ReportManager.init surfaces as an exception
        // rather than a false result.
        return true;
    }

    @Override
    public void event(Context context, String event) {
        // An empty binder adds no parameter, so the event is sent with an empty map.
        event(context, event, "");
    }

    @Override
    public void event(Context context, String event, String binder) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // The event name also serves as the parameter key: event(ctx, "level", "5") sends
            // {"level": "5"}. A null or empty binder leaves the map empty.
            if (!TextUtils.isEmpty(binder)) {
                params.put(event, binder);
            }
            event(context, event, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void eventValue(Context context, String event, HashMap<String, String> binder, int num) {
    }

    @Override
    public synchronized void event(Context context, String event, HashMap<String, String> params) {
        try {
            HashMap<String, Object> tmap = new HashMap<>();
            // Copies the String values into the Map<String, Object> that trackEvents takes. A null
            // params throws NullPointerException here, and the catch below prints and logs it.
            tmap.putAll(params);
            trackEvents(event, tmap);
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugWithTrace(EncodedStrings.decodeString(new byte[]{}, 114), StringDecoder.decodeString(new byte[]{}, 130) + e);
        }
    }

    @Override
    public void onPause(Activity activity) {
        ReportManager.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onResume(Activity activity) {
        ReportManager.getInstance().onActivityResumed(activity);
    }

    /**
     * The destroyed activity is not passed on, and only the session is refreshed.
     */
    @Override
    public void onDestroy(Activity activity) {
        ReportManager.getInstance().refreshSession();
    }

    @Override
    public void onCreate(Activity activity) {
        // Activity creation only updates the active time, and the activity itself is not passed
        // on.
        ReportManager.getInstance().updateActiveTime();
    }

    /**
     * Both pay overloads, buy, use and both bonus overloads below have empty bodies.
     */
    @Override
    public void pay(double amount, double coinAmount, int orderid) {
    }

    @Override
    public void pay(double cash, String source, int coin, double ratio, int orderid) {
    }

    @Override
    public void buy(String item, int amount, double price) {

    }

    @Override
    public void use(String item, int amount, double price) {

    }

    @Override
    public void bonus(double coin, int orderid) {

    }

    @Override
    public void bonus(String item, int amount, double ratio, int reason) {

    }

    // Level state: 0 = start, 1 = finish, -1 = fail
    @Override
    public void startLevel(String levelName) {
        // A start sends an empty string in the third slot, where finish and fail send desc and
        // reason.
        ReportManager.getInstance().reportError(0, levelName, "");
    }

    @Override
    public void finishLevel(String levelName, String desc) {
        ReportManager.getInstance().reportError(1, levelName, desc);
    }

    @Override
    public void failLevel(String levelName, String reason) {
        ReportManager.getInstance().reportError(-1, levelName, reason);
    }

    /**
     * The profile and player-level callbacks do nothing, and of this group only setAccountId
     * reaches ReportManager.
     */
    @Override
    public void profileSignIn(String accountType, String userID) {

    }

    @Override
    public void profileSignIn(String userID) {

    }

    @Override
    public void profileSignOff() {

    }

    @Override
    public void setPlayerLevel(int level) {

    }

    @Override
    public void setAccountId(String id) {
        // The id is stored through putStringValue with no key argument.
        ReportManager.getInstance().putStringValue(id);
    }

    @Override
    public void onPageStart(String pageName) {
        // Page start and end both call reportSimple with the page name and differ only in the
        // encoded first argument.
        ReportManager.getInstance().reportSimple(EncodedStrings.decodeString(new byte[]{}, 162), pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        ReportManager.getInstance().reportSimple(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 140), pageName);
    }

    @Override
    public void setOpenGLContext(GL10 gl10) {
    }

    @Override
    public void applicationAttachBaseContext(Application app) {
        // Registers lifecycle tracking on the application, while applicationOnCreate below only
        // records the first launch.
        ReportManager.getInstance().registerLifecycle(app);
    }

    @Override
    public void applicationOnCreate(Application app) {
        ReportManager.getInstance().recordFirstLaunch();
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {

    }
}
