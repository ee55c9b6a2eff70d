/*
 * Initializes the ad SDK once with an app id. It then registers for a text value from
 * SocialAgentManager and, one second after each value arrives, builds and initializes a second
 * configuration that carries that value as the WX app id. The static initialized flag gates the
 * whole method, so only the first call with a non-null id does anything. Init outcomes are only
 * logged, and the SDK permission settings are switched on at the end in every path past the guard.
 */
package ad.express;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.ads.BaiduAdapter;
import com.mv.bl.TextDecoder;

import app.codec.text.strings.decode.StringDecoder;
import ad.bridge.AdLayerManager;
import app.lifecycle.SocialAgentManager;
import app.lifecycle.TextCallback;
import app.util3.LogHelper;
import app.util3.UiThread;

public class BaiduAdInitializer {
    /**
     * Set before the SDK is configured, so a failed SDK init still blocks later calls.
     */
    public static boolean initialized;

    /**
     * 初始化百度广告
     * @param appId AppId
     */
    public static void init(final String appId) {
        LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 155) + appId);
        // A null appId returns without setting the flag, so a later call with a real id can still
        // initialize.
        if (initialized || appId == null) {
            return;
        }
        initialized = true;
        //初始化SDK配置
        BDAdConfig adConfig = new BDAdConfig.Builder()
                .setAppsid(appId)
                .putExtraParam(StringDecoder.decodeString(new byte[]{}, 94), StringDecoder.decodeString(new byte[]{}, 233))
                .putExtraParam(TextDecoder.decode(new byte[]{}, 248), StringDecoder.decodeString(new byte[]{}, 89))
                .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build())
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {

                    @Override
                    public void fail() {
                        LogHelper.debug(TextDecoder.decode(new byte[]{}, 153), TextDecoder.decode(new byte[]{}, 49));
                    }

                    @Override
                    public void success() {
                        LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 22), TextDecoder.decode(new byte[]{}, 44));
                    }
                })
                .build(AdLayerManager.getInstance().getApplication());
        if (adConfig != null) {
            adConfig.init();
        }
        LogHelper.debugPlain(BaiduAdapter.TAG,TextDecoder.decode(new byte[]{}, 141));
        try {
            // Any Throwable from registration is caught and logged, so the permission settings
            // below still run.
            SocialAgentManager.getInstance().registerWxConfigCallback(new TextCallback() {
                @Override
                public void onText(final String s) {
                    // Each callback schedules its own re-initialization after 1000 ms and reuses
                    // the appId captured from the outer call.
                    UiThread.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            BDAdConfig adConfig = new BDAdConfig.Builder().putExtraParam(StringDecoder.decodeString(new byte[]{}, 194),
                                    TextDecoder.decode(new byte[]{}, 165))
                                    .putExtraParam(StringDecoder.decodeString(new byte[]{}, 21), StringDecoder.decodeString(new byte[]{}, 14))
                                    .setAppsid(appId)
                                    .setWXAppid(s)
                                    .setDialogParams(new BDDialogParams.Builder()
                                            .setDlDialogType(0).setDlDialogAnimStyle(3).build())
                                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                                        @Override
                                        public void fail() {
                                            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 253), StringDecoder.decodeString(new byte[]{}, 34));
                                        }

                                        @Override
                                        public void success() {
                                            LogHelper.debug(TextDecoder.decode(new byte[]{}, 98), StringDecoder.decodeString(new byte[]{}, 255));
                                        }
                                    }).build(AdLayerManager.getInstance().getApplication());

                            LogHelper.debugPlain(BaiduAdapter.TAG,StringDecoder.decodeString(new byte[]{}, 208) + s);
                            // The result of build is used here without the null check applied to
                            // the first configuration.
                            adConfig.init();
                        }
                    }, 1000L);
                }
            });
        } catch (Throwable err) {
            LogHelper.debugPlain(BaiduAdapter.TAG,StringDecoder.decodeString(new byte[]{}, 26));
        }

        // 设置是否允许sdk读取设备ID
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        // 设置是否允许sdk获取位置信息
        MobadsPermissionSettings.setPermissionLocation(true);
        // 设置是否允许sdk读取外部存储
        MobadsPermissionSettings.setPermissionStorage(true);
        // 设置是否允许使用AppList
        MobadsPermissionSettings.setPermissionAppList(true);
    }
}
