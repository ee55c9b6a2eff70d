/*
 * Analytics provider that starts the AppLog SDK once. init sets a flag and calls initSDK, which
 * reads an app id from manifest metadata and, when it is present, builds an InitConfig, binds
 * BDConvert to the AppLog instance and then initializes AppLog. onResume and onPause forward to
 * AppLog only while launched is true, and the payment, event and other lifecycle hooks do nothing.
 */
package com.velraria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.analytics.AnalyticsProvider;
import app.text.codec.BytesDecoder;
import app.util3.DeviceInfo;
import app.util3.LogHelper;

import java.util.HashMap;

public class AppLogPlugin extends AnalyticsProvider {
    private String TAG = StringDecoder.decodeString(new byte[]{}, 49);
    /**
     * Gates whether resume and pause are forwarded to AppLog.
     */
    private boolean launched = false;
    /**
     * Set before initSDK runs, so a failed initialization is not retried by later init calls.
     */
    private boolean inited = false;

    @Override public void onCreate(Activity activity) {

    }

    /**
     * Returns true whether or not the SDK actually started.
     */
    @Override public boolean init(Context context) {
        if(!inited){
            inited = true;
            initSDK();
        }
        return true;
    }

    private void initSDK() {
        try {
            // The app id is read with the SdkManager context, not the context passed to init; an
            // empty value skips setup and logs an error.
            final String appID = DeviceInfo.getMetaData(SdkManager.instance().getContext(), StringDecoder.decodeString(new byte[]{}, 174));
            if (appID.length() > 0) {
                // AppLog debug logging is on only when the stored int equals 1.
                boolean openDebug = com.velraria.DeviceInfo.getStoredInt() == 1;

                LogHelper.debugWithTrace(TAG, StringDecoder.decodeString(new byte[]{}, 66) + openDebug);
                InitConfig config = new InitConfig(appID, BytesDecoder.decodeString(new byte[]{}, 73));
                config.setUriConfig(0);
                config.setLogEnable(openDebug);
                config.setEnablePlay(true);
                // Routes SDK log lines through LogHelper under this plugin's tag; the throwable
                // argument is not logged.
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String s, Throwable throwable) {
                        LogHelper.debugPlain(TAG, StringDecoder.decodeString(new byte[]{}, 113) + s);
                    }
                });

                // BDConvert is bound to the AppLog instance before AppLog.init runs with the built
                // config.
                BDConvert.getInstance().init(SdkManager.instance().getContext(), AppLog.getInstance());
                AppLog.init(SdkManager.instance().getContext(), config);

            } else {
                Log.e(TAG, StringDecoder.decodeString(new byte[]{}, 200));

            }
        } catch (Exception e) {
            // Any exception during setup is only printed, leaving AppLog uninitialized while
            // inited stays true.
            e.printStackTrace();

        }
    }

    @Override public void onResume(Activity activity) {
        if(launched)AppLog.onResume(activity);
    }

    @Override public void onPause(Activity activity) {
        if(launched)AppLog.onPause(activity);
    }

    @Override public void onDestroy(Activity activity) {

    }

    @Override public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override public void pay(double amount, String currencyType, int payChannel, double virtualCurrencyAmount, int buyNum) {

    }

    @Override public void pay(double amount, double vipAmount, int userLevel) {

    }

    @Override public void event(Context context, String tag, HashMap<String, String> parameters) {

    }

    @Override public void event(Context context, String tag, String id) {

    }

    @Override public void event(Context context, String tag) {

    }
}
