/*
 * Loads the AdWayne player as an offline component through ComponentLoader and registers it once
 * its own init succeeds. The initializer calls initOfflineComponent, which runs init on the one
 * shared instance; onComponentLoaded then casts the loaded component and starts its init with a
 * new AdWayneInitConfig. On success the component is wrapped in AdWaynePlayerComponentImpl,
 * registered under AdWaynePlayerComponent and its loaded version reported; on error the code is
 * reported as a failure. isEnabled and the string getters describe the component to the
 * ComponentLoader base class.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.adwayne.AdWaynePlayerComponent;
import com.kwad.components.core.plugin.loader.ComponentLoader;
import com.kwad.components.core.plugin.loader.OfflineComponentInitializer;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

import obfuscation.strings.codec.runtime.decoder.ByteStringDecoder;

public final class AdWaynePlayerOfflineCompo extends ComponentLoader {

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    public static final class SingletonHolder {
        private static final AdWaynePlayerOfflineCompo instance = new AdWaynePlayerOfflineCompo((byte) 0);

        public static AdWaynePlayerOfflineCompo getInstance() {
            return instance;
        }
    }

    /**
     * The byte argument is ignored; it gives SingletonHolder a constructor it can call, separate
     * from the private no-argument one.
     */
    public AdWaynePlayerOfflineCompo(byte unused) {
        this();
    }

    /**
     * Entry point named for OfflineComponentInitializer; every call runs init on the same shared
     * instance rather than a new loader.
     */
    @InvokeBy(invokerClass = OfflineComponentInitializer.class, methodId = "initOC")
    public static void initOfflineComponent(Context context) {
        instance().init(context);
    }

    private static AdWaynePlayerOfflineCompo instance() {
        return SingletonHolder.getInstance();
    }

    private AdWaynePlayerOfflineCompo() {
    }

    @Override
    public final void onComponentLoaded(Context context, boolean isOC, IOfflineCompo offlineCompo) {
        initPlayer(context, (IAdWaynePlayerOfflineCompo) offlineCompo);
    }

    @Override
    public final String getTag() {
        return ByteStringDecoder.decode(new byte[]{}, 232);
    }

    @Override
    public final boolean isEnabled() {
        // All three checks must pass: the configured minimum SDK level is at most the device
        // level, the device is at API 18 or above, and the enabled flag is set. Example: a
        // configured minimum of 21 on an API 19 device fails the first check; a minimum of 0 on
        // API 17 still fails the second.
        return SdkConfigHelper.getIntConfig(SdkConfigs.adWaynePlayerMinSdk) <= Build.VERSION.SDK_INT
                && Build.VERSION.SDK_INT >= 18
                && SdkConfigHelper.getConfigValue(SdkConfigs.adWaynePlayerEnabled);
    }

    @Override
    public final String getReportKey() {
        return StringDecoder.decode(new byte[]{}, 130);

    }

    @Override
    public final String getPluginPackage() {
        return StringDecoder.decode(new byte[]{}, 177);

    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 13);

    }

    @Override
    public final String getHostUrl() {
        return ByteStringDecoder.decode(new byte[]{}, 185);

    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 190);

    }

    @Override
    public final String getPluginExtra() {
        return ByteStringDecoder.decode(new byte[]{}, 187);

    }

    @Override
    public final String getCompoClassName() {
        return StringDecoder.decode(new byte[]{}, 216);

    }


    private void initPlayer(Context context, final IAdWaynePlayerOfflineCompo adWaynePlayer) {
        AdWayneInitConfig initConfig = new AdWayneInitConfig();
        adWaynePlayer.init(context, initConfig, new InitCallBack() {
            @Override
            public void onSuccess(boolean firstTime) {
                // An exception from registration or reporting is passed to
                // reportSdkCaughtException instead of escaping the callback; if register throws,
                // the loaded version is not reported.
                try {
                    ComponentRegistry.register(AdWaynePlayerComponent.class,
                            new AdWaynePlayerComponentImpl(adWaynePlayer));
                    handleSuccess(AdWaynePlayerOfflineCompo.this);
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }

            @Override
            public void onError(int code) {
                handleError(AdWaynePlayerOfflineCompo.this, code);
            }
        });
    }

    /**
     * Called from the success callback only after the component has been registered.
     */
    public static void handleSuccess(AdWaynePlayerOfflineCompo offlineCompo) {
        offlineCompo.reportLoadedVersion();
    }

    /**
     * Forwards the component's init error code unchanged to the failure report.
     */
    public static void handleError(AdWaynePlayerOfflineCompo offlineCompo, int code) {
        offlineCompo.reportFailure(code);
    }
}
