/*
 * Loads the Obiwan component as an offline component and, once its init succeeds, registers it,
 * routes logging through it and keeps both in step with later config changes. initOfflineComponent
 * runs init on the one shared instance; onComponentLoaded casts the loaded component and calls
 * initObiwan, which passes a new ObiwanInitConfig to the component's init. On success an
 * ObiwanComponentImpl adapter is registered under ObiwanComponent, an ObiwanLogDelegate over the
 * adapter's log is dispatched, the loaded version is reported and a ConfigRequestManager listener
 * is added; on error the code is reported as a failure.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.obiwan.ObiwanComponent;
import com.kwad.components.core.plugin.loader.ComponentLoader;
import com.kwad.components.core.plugin.loader.OfflineComponentInitializer;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

import obfuscation.strings.codec.runtime.decoder.ByteStringDecoder;

public final class ObiwanOfflineCompo extends ComponentLoader {

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    public static final class SingletonHolder {
        private static final ObiwanOfflineCompo instance = new ObiwanOfflineCompo((byte) 0);

        public static ObiwanOfflineCompo getInstance() {
            return instance;
        }
    }

    /**
     * The byte argument is ignored; it gives SingletonHolder a constructor it can call, separate
     * from the private no-argument one.
     */
    public ObiwanOfflineCompo(byte unused) {
        this();
    }

    /**
     * Entry point named for OfflineComponentInitializer; every call runs init on the same shared
     * instance.
     */
    @InvokeBy(invokerClass = OfflineComponentInitializer.class, methodId = "initOC")
    public static void initOfflineComponent(Context context) {
        instance().init(context);
    }

    private static ObiwanOfflineCompo instance() {
        return SingletonHolder.getInstance();
    }

    private ObiwanOfflineCompo() {
    }

    @Override
    public final void onComponentLoaded(Context context, boolean isOC, IOfflineCompo offlineCompo) {
        initObiwan(context, (IObiwanOfflineCompo) offlineCompo);

    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 210);
    }

    @Override
    public final boolean isEnabled() {
        // Depends on the obiwanEnabled config value alone, with no check of the device SDK level.
        return SdkConfigHelper.getConfigValue(SdkConfigs.obiwanEnabled);
    }

    @Override
    public final String getReportKey() {
        return StringDecoder.decode(new byte[]{}, 131);

    }

    @Override
    public final String getPluginPackage() {
        return ByteStringDecoder.decode(new byte[]{}, 176);

    }

    @Override
    public final String getPluginVersion() {
        return ByteStringDecoder.decode(new byte[]{}, 248);

    }

    @Override
    public final String getHostUrl() {
        return ByteStringDecoder.decode(new byte[]{}, 156);

    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 212);

    }

    @Override
    public final String getPluginExtra() {
        return StringDecoder.decode(new byte[]{}, 214);

    }

    @Override
    public final String getCompoClassName() {
        return StringDecoder.decode(new byte[]{}, 104);

    }


    private void initObiwan(Context context, final IObiwanOfflineCompo obiwanOfflineCompo) {
        ObiwanInitConfig config = new ObiwanInitConfig();
        obiwanOfflineCompo.init(context, config, new InitCallBack() {
            @Override
            public void onSuccess(boolean firstTime) {
                try {
                    // This single adapter is registered, supplies the log delegate and later
                    // receives config updates, so all three act on one wrapper of
                    // obiwanOfflineCompo.
                    final ObiwanComponentImpl adapter = new ObiwanComponentImpl(obiwanOfflineCompo);
                    ComponentRegistry.register(ObiwanComponent.class, adapter);

                    LogDispatcher.dispatch(new ObiwanLogDelegate(adapter.getLog()));
                    handleSuccess(ObiwanOfflineCompo.this);

                    // The listener is added only after registration, log dispatch and version
                    // reporting all succeed; if any of them throws, the catch below runs and no
                    // config listener is added.
                    ConfigRequestManager.addListener(new ConfigRequestManager.Listener() {
                        @Override
                        public void onConfigReceived(@NonNull SdkConfigData configData) {
                            updateConfigs();
                        }

                        @Override
                        public void onConfigReady() {
                            updateConfigs();
                        }

                        // Runs on every config event, not only when the flag changes: the delegate
                        // is re-dispatched, or null is dispatched when the flag is off, and then
                        // the adapter is asked to refresh its own configs.
                        private void updateConfigs() {
                            // The Obiwan logger stays attached only while the component is enabled
                            LogDispatcher.dispatch(SdkConfigHelper.getBooleanConfig(SdkConfigs.obiwanEnabled)
                                    ? new ObiwanLogDelegate(adapter.getLog()) : null);
                            adapter.updateConfigs();
                        }
                    });
                } catch (Throwable throwable) {
                    // Any exception from registration, logging setup or adding the listener is
                    // reported here instead of escaping the callback.
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }

            @Override
            public void onError(int i) {
                // The component's init error code is reported unchanged as the failure code.
                handleError(ObiwanOfflineCompo.this, i);
            }
        });
    }

    /**
     * Called from the success callback after the component has been registered and its log
     * delegate dispatched.
     */
    public static void handleSuccess(ObiwanOfflineCompo offlineCompo) {
        offlineCompo.reportLoadedVersion();
    }

    public static void handleError(ObiwanOfflineCompo offlineCompo, int code) {
        offlineCompo.reportFailure(code);
    }
}
