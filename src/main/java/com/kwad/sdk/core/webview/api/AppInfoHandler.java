/*
 * Answers a web page's app-info request with a snapshot of the host app, the SDK, the device and
 * the screen. AppInfo.createDefault builds that snapshot afresh on every handle call, and the
 * result goes to the callback's onSuccess. Values come from the registered ContextService, the
 * optional SdkKeyComponent, and system, device, network and view helpers that read the Context
 * supplied by ContextService. The request string is ignored and no state is kept between calls, so
 * onDestroy has nothing to release. JsAppInfo is a separate JSON model with a smaller field set,
 * and createDefault does not fill it.
 */
package com.kwad.sdk.core.webview.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.SdkKeyComponent;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PrefsStore;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.view.layout.ViewUtils;

import app.codec.strings.text.decode.StringCodec;

public final class AppInfoHandler implements WebHandler {

    /**
     * JSON model sent back to the page. createDefault sets most of its fields, but pkgName,
     * version, versionCode, apkSize, md5, url, icon and appDesc keep their Java defaults (null or
     * 0).
     */
    @KsJson
    public static final class AppInfo extends BaseJsonModel {
        public String androidId;
        public String apiVersion;
        public int apiVersionCode;
        public String appId;
        public String appName;
        public String appVersion;
        public String deviceId;
        public String extra;
        public String imsi;
        public boolean isDebug;
        public String locale;
        public String macAddress;
        public String manufacturer;
        public String model;
        public String networkType;
        public String oaid;
        public int osType;
        public String osVersion;
        public String packageName;
        public String platform;
        public String romVersion;
        public int screenHeight;
        public int screenWidth;
        public int sdkApiLevel;
        public String sdkKey;
        public String sdkVersion;
        public int sdkVersionCode;
        public String sessionId;
        public int statusBarHeight;
        public int titleBarHeight;
        public String language;
        public int sdkType;
        public String pkgName;
        public String version;
        public int versionCode;
        public long apkSize;
        public String md5;
        public String url;
        public String icon;
        public String appDesc;

        /**
         * Builds a new instance on each call. ServiceProvider must already hold a ContextService,
         * because its result is used without a null check. Every value is read at call time, so
         * two snapshots can differ if, for example, the network type changes between them.
         */
        public static AppInfo createDefault() {
            AppInfo appInfo = new AppInfo();
            appInfo.platform = StringCodec.decodeString(new byte[]{}, 63);
            // sdkVersionCode here, and sdkType and osType below, are fixed constants written into
            // every snapshot.
            appInfo.sdkVersionCode = 3037605;
            appInfo.sdkVersion = com.mv.bl.StringDecoder.decodeString(new byte[]{}, 210);
            appInfo.packageName = StringCodec.decodeString(new byte[]{}, 128);
            appInfo.apiVersion = ServiceProvider.get(ContextService.class).getApiVersion();
            appInfo.apiVersionCode = ServiceProvider.get(ContextService.class).getApiVersionCode();
            appInfo.sdkType = 1;
            // One Context from ContextService feeds every helper below that needs one.
            Context context = ServiceProvider.get(ContextService.class).getContext();
            appInfo.appVersion = DisplayUtils.getAppVersionName(context);
            appInfo.appName = ServiceProvider.get(ContextService.class).getAppName();
            appInfo.appId = ServiceProvider.get(ContextService.class).getAppId();
            appInfo.extra = "";
            appInfo.sessionId = PrefsStore.getSessionId();
            SdkKeyComponent sdkKeyComponent = ComponentProvider.get(SdkKeyComponent.class);
            // The key component is optional. Without it, sdkKey stays null instead of the call
            // failing.
            if (sdkKeyComponent != null) {
                appInfo.sdkKey = sdkKeyComponent.getSdkKey();
            }
            // The helper returns a number, which is stored as its decimal string, so 4 becomes
            // "4".
            appInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            appInfo.manufacturer = SystemUtils.getManufacturer();
            appInfo.model = SystemUtils.getModel();
            appInfo.romVersion = SystemUtils.getRomVersion();
            appInfo.osType = 1;
            appInfo.osVersion = SystemUtils.getOsVersion();
            appInfo.sdkApiLevel = SystemUtils.getSdkApiLevel();
            appInfo.language = SystemUtils.getLanguage();
            appInfo.locale = SystemUtils.getLocale();
            appInfo.isDebug = ServiceProvider.get(ContextService.class).isDebugEnabled();
            appInfo.deviceId = DeviceUtils.getDeviceId();
            appInfo.screenWidth = SystemUtils.getScreenWidth(context);
            appInfo.screenHeight = SystemUtils.getScreenHeight(context);
            appInfo.imsi = DeviceUtils.getImsi(context);
            appInfo.oaid = DeviceUtils.getOaid();
            appInfo.androidId = DeviceUtils.getAndroidId(context);
            appInfo.macAddress = DeviceUtils.getMacAddress(context);
            appInfo.statusBarHeight = ViewUtils.getStatusBarHeight(context);
            // The title bar height is a fixed 50 dp converted to pixels for this context, not a
            // measurement taken from a view.
            appInfo.titleBarHeight = ViewUtils.dip2px(context, 50.0f);
            return appInfo;
        }
    }

    @KsJson
    public static final class JsAppInfo extends BaseJsonModel {
        public String packageName;
        public int versionCode;
        public String sdkVersionName;
        public int sdkVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String osVersion;
        public String brand;
        public String model;
        public String deviceId;
        public int deviceType;
        public String language;
        public int networkType;
        public String userAgent;
        public String macAddress;
        public int screenWidth;
        public int screenHeight;
        public int density;
        public int statusBarHeight;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        // Key that identifies this handler among WebHandler implementations.
        return StringCodec.decodeString(new byte[]{}, 189);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // The input string is never parsed, so every request receives a fresh snapshot of the same
        // shape.
        responseCallback.onSuccess(AppInfo.createDefault());
    }
}
