// Stand-in for SolarEngine's SolarEngineManager (com.reyun.solar.engine, not served by a registry). It reaches
// no server: init succeeds, the device gets a distinct id kept on the device, events are only logged when the
// config asks for logs, and attribution (which only the server knows) fails through the app's listener.
package com.reyun.solar.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import org.json.JSONObject;

import java.util.UUID;

public class SolarEngineManager {
    public static final int ATTRIBUTION_FAIL_NO_SERVER = -1;
    private static final String TAG = "SolarEngine";
    private static final String PREFS = "solar_engine";
    private static final String KEY_DISTINCT_ID = "distinct_id";
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private volatile String mChannel;
    private volatile String mDistinctId;
    private volatile boolean mLogEnabled;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public void preInit(Context context, String appKey) {
        loadDistinctId(context);
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config,
            OnInitializationCallback callback) {
        loadDistinctId(context);
        mLogEnabled = config.logEnabled;
        log("initialize " + appKey + ", channel " + mChannel);
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
        if (config.attributionListener != null) {
            config.attributionListener.onAttributionFail(ATTRIBUTION_FAIL_NO_SERVER);
        }
    }

    // The attribution the server gave: none here.
    public JSONObject getAttribution() {
        return null;
    }

    public String getDistinctId() {
        return mDistinctId;
    }

    public void track(SECustomEventModel event) {
        log("track " + event.customEventName);
    }

    public void trackAppRegister(SERegisterEventModel event) {
        log("register " + event.registerType);
    }

    public void trackPurchase(SEPurchaseEventModel event) {
        log("purchase " + event.payAmount + " " + event.currencyType);
    }

    private synchronized void loadDistinctId(Context context) {
        if (mDistinctId != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DISTINCT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DISTINCT_ID, id).apply();
        }
        mDistinctId = id;
    }

    private void log(String message) {
        if (mLogEnabled) {
            Log.d(TAG, message);
        }
    }
}
