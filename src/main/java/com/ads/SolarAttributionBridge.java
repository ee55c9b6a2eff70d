/*
 * Connects the SolarEngine attribution SDK to the app's analytics layer. init registers two
 * callbacks: a value callback that, for an empty or fixed customer id, pre-initializes and then
 * initializes SolarEngine with an attribution listener, and an event handler that routes one key's
 * values to reportTj. Attribution results go to parseJson, which stores numeric ids and then
 * either reports a launch directly or posts an AttributionTask whose reply ends in setBuyChannel.
 * reportTj tracks events in SolarEngine or queues them until initialization succeeds, and
 * reportkafka sends each non-excluded event once through ReportSenderHolder.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import app.ads.sdk.SdkManager;
import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsProvider;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.listener.SolarAttributionListener;
import app.dispatch.resolve.KeyValueCallback;
import app.listener.StringCallback.ValueCallback2;
import sdk.base.lib.common.task.TaskExecutor;
import app.text.TextDecoder;
import app.util3.EncodedLabels;
import app.util3.LogHelper;
import app.util3.MetaDataUtils;
import app.util3.MmkvPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SolarAttributionBridge extends AnalyticsProvider {
    public static final String TAG = StringDecoder.decodeString(new byte[]{}, 54);
    /**
     * Set to true only by the initialization callback on code 0; reportTj reads it to choose
     * between tracking at once and queueing.
     */
    public boolean isSolarInitSuccess = false;

    /**
     * Holds event names reported before SolarEngine finished initializing; the success callback
     * replays them in insertion order and then clears the list.
     */
    private List<String> eventQueue = new ArrayList<>();

    /**
     * The channel is set on the SolarEngine instance before initialize is called, and the
     * attribution listener is attached to the config before that config is handed to initialize.
     */
    private void initSDKAndAttribution(Context context, String appId) {
        String channel = DeviceInfo.getDeviceId2();
        SolarEngineManager.getInstance().setChannel(channel);

        String channelMessage = TextDecoder.decodeString(new byte[]{}, 221) + channel;
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 134), channelMessage);
        // Debug mode is on only when DeviceInfo.getStoredInt returns exactly 1; any other value,
        // including 0, leaves it off.
        boolean debugMode = DeviceInfo.getStoredInt() == 1;
        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 135), StringDecoder.decodeString(new byte[]{}, 160) + debugMode);

        SolarEngineConfig solarEngineConfig = new SolarEngineConfig.Builder().logEnabled().enable2GReporting(true).isDebugModel(debugMode).build();
        boolean attributionDisabled = MmkvPrefs.getBoolean3(TextDecoder.decodeString(new byte[]{}, 219), false);
        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 124), TextDecoder.decodeString(new byte[]{}, 221) + attributionDisabled);
        // When the stored flag is true, no attribution listener is attached and the result
        // listener is finished at once, so anything waiting on it is not left without a callback.
        if (!attributionDisabled) {
            solarEngineConfig.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionFail(int code) {
                    String message = StringDecoder.decodeString(new byte[]{}, 252) + code;
                    LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 251), message);
                    // On failure the SDK's stored attribution is used as a fallback; the result
                    // listener is finished directly only when that is null.
                    JSONObject attribution = SolarEngineManager.getInstance().getAttribution();
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 248), TextDecoder.decodeString(new byte[]{}, 17) + attribution);
                    if (attribution != null) {
                        parseJson(attribution);
                    } else {
                        if (mSolarAttributionResultListener != null) {
                            mSolarAttributionResultListener.onFinish();
                        }
                    }
                }

                @Override
                public void onAttributionSuccess(JSONObject json) {
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 17), TextDecoder.decodeString(new byte[]{}, 38) + json);
                    parseJson(json);
                }
            });
            LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 114), StringDecoder.decodeString(new byte[]{}, 180));
        } else if (mSolarAttributionResultListener != null) {
            mSolarAttributionResultListener.onFinish();
        }
        SolarEngineManager.getInstance().initialize(context, appId, solarEngineConfig, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // Any non-zero code is only logged, so isSolarInitSuccess stays false and queued
                // events stay queued.
                if (code == 0) {
                    // Sends a fixed event name through reportkafka, which applies its own
                    // exclusion list and once-only rule.
                    reportkafka(StringDecoder.decodeString(new byte[]{}, 198));
                    isSolarInitSuccess = true;
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 137), StringDecoder.decodeString(new byte[]{}, 28) + code + TextDecoder.decodeString(new byte[]{}, 102) + distinctId);
                    //初始化成功后补发队列中缓存的事件
                    if (eventQueue != null && eventQueue.size() > 0) {
                        // Each queued name goes through trackSoarEngine, which swallows its own
                        // errors, so one failing event does not stop the replay before clear runs.
                        for (String event : eventQueue) trackSoarEngine(event);
                        eventQueue.clear();
                    }
                } else {
                    LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 83), TextDecoder.decodeString(new byte[]{}, 197) + code);
                }
            }
        });
    }

    /**
     * Returns false for null or empty input; a string starting with a fixed prefix has only the
     * remainder tested against one pattern, any other string is tested whole against another, and
     * matches requires the full text to fit.
     */
    private boolean isAllNumStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(StringDecoder.decodeString(new byte[]{}, 71))) {
            return str.substring(1, str.length()).matches(TextDecoder.decodeString(new byte[]{}, 9));
        }
        return str.matches(StringDecoder.decodeString(new byte[]{}, 248));
    }

    private void oppoStoreAccountIdHandle(String channelName, String accountId) {
        // channelName becomes the source header and accountId the tail of the request URL inside
        // AttributionTask.
        TaskExecutor.getInstance().post(new AttributionTask(this, accountId, channelName));
    }

    private void parseJson(JSONObject obj) {
        try {
            LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 98), TextDecoder.decodeString(new byte[]{}, 24) + obj.toString());
            if (obj == null) return;
            // optString returns an empty string for missing fields, so channelName is never null
            // and the toLowerCase call below cannot fail on it.
            String adid = obj.optString(StringDecoder.decodeString(new byte[]{}, 127));
            String adAccount = obj.optString(StringDecoder.decodeString(new byte[]{}, 226));
            String androidId = obj.optString(StringDecoder.decodeString(new byte[]{}, 235));
            String oaid = obj.optString(TextDecoder.decodeString(new byte[]{}, 249));
            String channelName = obj.optString(StringDecoder.decodeString(new byte[]{}, 23));

            // One specific channel name is replaced by another before it is stored, compared or
            // reported.
            if (TextUtils.equals(channelName, TextDecoder.decodeString(new byte[]{}, 204))) {
                channelName = TextDecoder.decodeString(new byte[]{}, 19);
            }

            // Only values passing isAllNumStr are stored; anything else leaves a previously stored
            // value in place.
            if (isAllNumStr(androidId)) {
                MmkvPrefs.putString3(EncodedLabels.KEY_ANDROID_ID, androidId);
            }
            if (isAllNumStr(oaid)) {
                MmkvPrefs.putString3(EncodedLabels.KEY_OAID, oaid);
            }
            if (isAllNumStr(adAccount)) {
                MmkvPrefs.putString3(EncodedLabels.KEY_AD_ACCOUNT, adAccount);
            }
            // Stores 1 under a fixed key each time an attribution result is parsed, whichever
            // branch follows.
            MmkvPrefs.putInt3(TextDecoder.decodeString(new byte[]{}, 172), 1);
            String lowerChannelName = channelName.toLowerCase();
            String oldChannel = DeviceInfo.loadStoredKey();
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 249), StringDecoder.decodeString(new byte[]{}, 45) + lowerChannelName + StringDecoder.decodeString(new byte[]{}, 228) + oldChannel);

            // The account lookup runs only when the lower-cased channel contains a fixed substring
            // and no key is stored yet; on that path the launch report and listener notification
            // come later from AttributionResponseCallback.
            if (lowerChannelName.contains(StringDecoder.decodeString(new byte[]{}, 157)) && TextUtils.isEmpty(oldChannel)) {
                LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 122), TextDecoder.decodeString(new byte[]{}, 241));
                oppoStoreAccountIdHandle(channelName, adAccount);
            } else {
                LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 193), StringDecoder.decodeString(new byte[]{}, 72));
                // Otherwise the launch is reported at once with the attribution's adid as the
                // second argument, the listener is finished, and a stored flag is set.
                SdkManager.instance().reportLaunch(channelName, adid, 0);
                if (mSolarAttributionResultListener != null) {
                    mSolarAttributionResultListener.onFinish();
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 154), StringDecoder.decodeString(new byte[]{}, 74));
                }
                MmkvPrefs.putBoolean3(TextDecoder.decodeString(new byte[]{}, 171), true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 34), TextDecoder.decodeString(new byte[]{}, 49) + e);
        }
    }

    /**
     * Called from AttributionResponseCallback, it makes the same reportLaunch call as the direct
     * path in parseJson, with the looked-up value or an empty string.
     */
    final void setBuyChannel(String channelName, String buyChannel) {
        SdkManager.instance().reportLaunch(channelName, buyChannel, 0);
    }

    /**
     * One event name, matched case-insensitively, passes only while a stored counter is 0; it is
     * then renamed to a fixed name and a stored int is set to 1, and later calls return early
     * after logging.
     */
    private void reportTj(String event) {
        String channel = event;
        if (channel.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 156))) {
            int count = MmkvPrefs.getInt3(StringDecoder.decodeString(new byte[]{}, 209), 0);
            if (count != 0) {
                LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 34), TextDecoder.decodeString(new byte[]{}, 125));
                return;
            } else {
                channel = TextDecoder.decodeString(new byte[]{}, 3);
                MmkvPrefs.putInt3(TextDecoder.decodeString(new byte[]{}, 27), 1);
            }
        }
        //检测归因sdk是否初始化成功，成功后进行track，失败则放入消息队列，待初始化成功后再track
        if (!isSolarInitSuccess) {
            // Queued while SolarEngine is not yet initialized; the success callback in
            // initSDKAndAttribution replays the queue.
            if (eventQueue != null) eventQueue.add(channel);
        } else {
            trackSoarEngine(channel);
        }
        // Runs whether the event was queued or tracked, so the once-only report does not wait for
        // SolarEngine.
        reportkafka(channel);
    }

    //打点kafka
    private void reportkafka(String event) {
        // Four fixed event names are never sent through this path.
        if (StringDecoder.decodeString(new byte[]{}, 174).equals(event) || StringDecoder.decodeString(new byte[]{}, 227).equals(event) || TextDecoder.decodeString(new byte[]{}, 94).equals(event) || StringDecoder.decodeString(new byte[]{}, 49).equals(event)) {
            LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 219), StringDecoder.decodeString(new byte[]{}, 200));
            return;
        }
        //同一事件只上报一次
        String key = TextDecoder.decodeString(new byte[]{}, 216) + event;
        // The stored flag is keyed by a fixed prefix plus the event name, so each distinct name is
        // sent once; later calls with that name return here.
        if (MmkvPrefs.getBoolean3(key, false)) {
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 118), event + StringDecoder.decodeString(new byte[]{}, 78));
            return;
        }

        // With no sender registered nothing is sent and the flag stays unset, so a later call with
        // the same event can still send it.
        if (ReportSenderHolder.sender != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(StringDecoder.decodeString(new byte[]{}, 165), event);
            String cachedValue = DeviceInfo.readCachedValue();
            map.put(StringDecoder.decodeString(new byte[]{}, 190), cachedValue);
            String storedSource = DeviceInfo.getStoredSource();
            map.put(TextDecoder.decodeString(new byte[]{}, 46), storedSource);
            String storedString = DeviceInfo.getStoredString();
            map.put(TextDecoder.decodeString(new byte[]{}, 73), storedString);
            String storedPreference = DeviceInfo.getStoredPreference();
            map.put(StringDecoder.decodeString(new byte[]{}, 122), storedPreference);


            ReportSenderHolder.sender.report(SdkManager.instance().getContext(), TextDecoder.decodeString(new byte[]{}, 255), map);
            // The flag is set as soon as report returns, without any delivery result being
            // checked.
            MmkvPrefs.putBoolean3(key, true);
        }
    }

    /**
     * Shared by every instance and by AttributionResponseCallback; each use checks for null first,
     * so leaving it unset only skips the onFinish calls.
     */
    static SolarAttributionListener mSolarAttributionResultListener;

    public static void setSolarAttributionResultListener(SolarAttributionListener listener) {
        mSolarAttributionResultListener = listener;
    }

    @Override
    public boolean init(Context context) {
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 181), TextDecoder.decodeString(new byte[]{}, 241));
        DeviceInfo.putStoredValue(TextDecoder.decodeString(new byte[]{}, 31), TextDecoder.decodeString(new byte[]{}, 190));
        AnalyticsFacade.obtain().registerValueCallback(new ValueCallback2() {
            @Override
            public void onValue(String customerId) {
                LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 174), TextDecoder.decodeString(new byte[]{}, 52) + customerId);
                // SolarEngine is set up only when the customer id is empty or equals a fixed
                // value; for any other id this callback only logs.
                if (TextUtils.isEmpty(customerId) || TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 110), customerId)) {
                    String appId = MetaDataUtils.getMetaData(SdkManager.instance().getContext(), TextDecoder.decodeString(new byte[]{}, 239));
                    // The app id comes from manifest meta-data, and preInit runs with it before
                    // the full initialize inside initSDKAndAttribution.
                    SolarEngineManager.getInstance().preInit(context, appId);
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 26), TextDecoder.decodeString(new byte[]{}, 83) + appId);
                    initSDKAndAttribution(context, appId);
                }
            }


        });
        AnalyticsManager.sharedInstance().registerEventHandler(StringDecoder.decodeString(new byte[]{}, 187), new KeyValueCallback() {
            @Override
            public void accept(String k, String v) {
                LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 28), TextDecoder.decodeString(new byte[]{}, 241) + k + StringDecoder.decodeString(new byte[]{}, 173) + v);
                // Only one key is forwarded to reportTj; values sent under any other key are
                // logged and dropped.
                if (k.equals(TextDecoder.decodeString(new byte[]{}, 197))) {
                    reportTj(v);
                }
            }
        });
        return true;
    }

    /**
     * This and the lifecycle, pay and event overrides below do nothing, so events reach
     * SolarEngine only through the handler registered in init.
     */
    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void pay(double claimed_price, double exchanged_price, int exchanged_id) {

    }

    @Override
    public void pay(double claimed_price, String currency_code, int pay_channel, double order_usd_amount, int order_id) {

    }

    @Override
    public void event(Context context, String key) {

    }

    @Override
    public void event(Context context, String key, HashMap<String, String> map) {

    }

    @Override
    public void event(Context context, String key, String value) {

    }

    /**
     * Two fixed names, matched case-insensitively, become a register event and a purchase event
     * built from fixed arguments; any other name is tracked as a custom event with no properties,
     * and any Throwable is caught and printed.
     */
    private void trackSoarEngine(String event) {
        try {
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 4), StringDecoder.decodeString(new byte[]{}, 82) + event);
            if (event.equalsIgnoreCase(TextDecoder.decodeString(new byte[]{}, 70))) {
                SERegisterEventModel registerEvent = new SERegisterEventModel(TextDecoder.decodeString(new byte[]{}, 100), StringDecoder.decodeString(new byte[]{}, 180), null);
                SolarEngineManager.getInstance().trackAppRegister(registerEvent);
            } else if (event.equalsIgnoreCase(TextDecoder.decodeString(new byte[]{}, 103))) {
                // The purchase model uses a fixed amount of 1.0 and fixed fields, since the event
                // name carries no amount or order details.
                SEPurchaseEventModel purchaseEvent = new SEPurchaseEventModel("", 1.0, TextDecoder.decodeString(new byte[]{}, 216), "", "", "", 1, 1, "", null);
                SolarEngineManager.getInstance().trackPurchase(purchaseEvent);
            } else {
                SECustomEventModel customEventModel = new SECustomEventModel(event, null, null);
                SolarEngineManager.getInstance().track(customEventModel);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
