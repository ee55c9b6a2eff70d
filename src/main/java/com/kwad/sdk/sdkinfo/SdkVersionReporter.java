/*
 * Reads an app-config section and, if it is switched on, uses reflection to learn the version and
 * vendor of a component named in that config, then dispatches the result as a commercial log event
 * with a sample rate of 0.01. The config names the class to load, a static factory method, the two
 * instance methods to call, and a second class whose presence is recorded as 1 or 0. Nothing is
 * sent when the section is missing, fails to parse, is not enabled with exactly 1, or the named
 * class cannot be loaded.
 */
package com.kwad.sdk.sdkinfo;

import androidx.annotation.Nullable;

import app.codec.strings.text.impl.TextDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.function.ResultCallback2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ReflectionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public class SdkVersionReporter {

    /**
     * Runs the check as a TaskExecutor task instead of on the caller's thread.
     */
    public static void scheduleReport() {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                SdkVersionReporter.checkSdkVersion();
            }
        });
    }

    private static void checkAndReport() {
        // The callback narrows the stored config data to one sub-object; a null result means there
        // is nothing to check.
        JSONObject appConfig = SdkConfigHelper.getConfigData()
                .getAppConfigData(null, new ResultCallback2() {
                    private static JSONObject extractAppConfig(JSONObject jsonObject) {
                        return jsonObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 175));
                    }

                    @Override
                    public final Object apply(Object obj) {
                        return extractAppConfig((JSONObject) obj);
                    }
                });
        if (appConfig == null) {
            return;
        }
        ReflectConfig reflectConfig = new ReflectConfig();
        try {
            // Any Throwable while parsing ends the check silently, so a malformed config never
            // breaks the task.
            reflectConfig.parseJson(appConfig);
        } catch (Throwable throwable) {
            return;
        }
        // Only exactly 1 enables the report; any other value, including 0, stops here.
        if (reflectConfig.enabled != 1) {
            return;
        }
        VersionInfo versionInfo =
                loadVersionInfo(ServiceProvider.getContext().getClassLoader(), reflectConfig);
        if (versionInfo != null) {
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                    .setEventName(StringDecoder.decodeString(new byte[]{}, 12))
                    .setSampleRate(0.01d)
                    .putParam(TextDecoder.decodeString(new byte[]{}, 47), StringDecoder.decodeString(new byte[]{}, 35))
                    .setVersionInfo(versionInfo)
                    .build(com.kwai.adclient.kscommerciallogger.model.a.bbG));
        }
    }

    // Reads version details through the class and methods named in the config.
    @Nullable
    private static VersionInfo loadVersionInfo(ClassLoader classLoader, ReflectConfig config) {
        Class loadedClass = ReflectionUtils.loadClass(config.classPath, classLoader);
        if (loadedClass == null) {
            return null;
        }
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.classPresent =
                ReflectionUtils.classExists(config.existenceClass) ? 1 : 0;
        // The factory's result is the target of both instance calls; each result is cast to
        // String.
        Object instance = ReflectionUtils.callStaticMethod(loadedClass, config.factoryMethod);
        versionInfo.sdkVersion =
                (String) ReflectionUtils.callMethod(instance, config.sdkVersionMethod);
        versionInfo.vendor =
                (String) ReflectionUtils.callMethod(instance, config.vendorMethod);
        return versionInfo;
    }

    /**
     * Runs the check synchronously on the calling thread, unlike scheduleReport.
     */
    public static void checkSdkVersion() {
        checkAndReport();
    }

    @KsJson
    public static class ReflectConfig extends CommercialInfo {
        public String classPath;
        public int enabled;
        public String existenceClass;
        public String factoryMethod;
        public String sdkVersionMethod;
        public String vendorMethod;
    }

    @KsJson
    public static class VersionInfo extends CommercialInfo {
        public String vendor;
        public int classPresent;
        public String sdkVersion;
    }
}
