/*
 * Builds scene-level telemetry records and hands them to CommercialDispatcher. The four scene
 * methods fill a ReportInfo from a SceneImpl (ad count, position id, and an optional name or
 * value). They then pass it to submitOnThreadPool, which wraps it in a request with sample rate
 * 0.001 and ad-style params and dispatches it on the global executor. reportErrorEvent needs no
 * SceneImpl, only a raw ad style, and dispatches on the calling thread with sample rate 1.0. Every
 * entry point catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so a
 * failed report never reaches the caller.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

import stringguard.runtime.codec.text.decoder.ByteStringDecoder;

/**
 * 用于 {@link SceneImpl} 场景的上报
 */
public final class SceneReporter {

    /**
     * Both arguments are captured by the Runnable and read later on the executor thread, so
     * scene.getAdStyle() is called at run time, not when the task is submitted.
     */
    private static void submitOnThreadPool(final SceneImpl scene, final CommercialInfo info) {


        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // This catch is needed because the callers' try blocks have already returned by
                // the time run executes, so they cannot see failures from building or dispatching
                // the request.
                try {
                    // The sample rate of 0.001 here is the lowest in this file; reportErrorEvent
                    // passes 1.0.
                    CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder()
                            .setEventName(ByteStringDecoder.decode(new byte[]{}, 206))
                            .setSampleRate(0.001)
                            .setParams(CommercialParamsBuilder.forAdStyle(scene.getAdStyle()))
                            .addParam(ByteStringDecoder.decode(new byte[]{}, 132), ByteStringDecoder.decode(new byte[]{}, 153))
                            .withInfo(info));
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    /**
     * The scene must be non-null: a NullPointerException from getAdNum is caught below and
     * reported instead of being thrown to the caller.
     */
    public static void reportSceneInfo(SceneImpl scene) {
        try {
            CommercialInfo event = ReportInfo.newBuilder()
                    .setEventName(ByteStringDecoder.decode(new byte[]{}, 190))
                    .setAdNum(scene.getAdNum())
                    .setPosId(scene.getPosId());
            submitOnThreadPool(scene, event);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportSceneDetail(SceneImpl scene, String name, String value) {
        try {
            CommercialInfo event = ReportInfo.newBuilder()
                    .setEventName(StringDecoder.decode(new byte[]{}, 74))
                    .setAdNum(scene.getAdNum())
                    .setSceneName(name)
                    .setSceneValue(value)
                    .setPosId(scene.getPosId());
            submitOnThreadPool(scene, event);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The action string is stored in the scene-name field, because ReportInfo is given no separate
     * action field here.
     */
    public static void reportSceneAction(SceneImpl scene, String action) {
        try {
            CommercialInfo event = ReportInfo.newBuilder()
                    .setEventName(ByteStringDecoder.decode(new byte[]{}, 30))
                    .setAdNum(scene.getAdNum())
                    .setSceneName(action)
                    .setPosId(scene.getPosId());

            submitOnThreadPool(scene, event);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Unlike the other scene reports, the code goes into the ad-number slot and no position id is
     * set.
     */
    public static void reportSceneCode(SceneImpl scene, int code) {
        try {
            CommercialInfo event = ReportInfo.newBuilder()
                    .setEventName(StringDecoder.decode(new byte[]{}, 12))
                    .setAdNum(code);
            submitOnThreadPool(scene, event);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Runs on the calling thread, not the executor. The raw code is mapped through
     * CommercialParamsBuilder.toErrorCode before it is attached, and position travels in the
     * scene-name field.
     */
    public static void reportErrorEvent(int adStyle, int code, String msg, String position) {
        try {
            CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder()
                    .setEventName(ByteStringDecoder.decode(new byte[]{}, 166))
                    .setSampleRate(1.0)
                    .setParams(CommercialParamsBuilder.forAdStyle(adStyle))
                    .addParam(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 93))
                    .withInfo(ReportInfo.newBuilder()
                            .setEventName(StringDecoder.decode(new byte[]{}, 207))
                            .setSceneName(position)
                            .setErrorCode(CommercialParamsBuilder.toErrorCode(code))
                            .setErrorMsg(msg)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }

    }
}
