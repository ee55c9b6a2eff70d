/*
 * Loads interstitial ads for a scene and hands them to the caller's listener on the UI thread. One
 * static method checks SDK initialisation, converts the scene, and sends a request through the
 * shared load manager with an anonymous request listener. On a result, that listener tags each
 * template with the scene and reports it. It keeps only templates with no video URL, or whose
 * video material was prepared, or any video template when material caching is optional. It then
 * packs them into result objects: one for a batch response, otherwise one split result per
 * template. Request errors, an empty response and an empty filtered list all end in the caller's
 * onError.
 */
package com.kwad.components.ad.interstitial;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.interstitial.preload.MaterialPreloader;
import com.kwad.components.ad.interstitial.report.InterstitialLoadReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialReporter;
import com.kwad.components.core.animation.PreloadController;
import com.kwad.components.core.components.api.ad.AdComponent;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.sdk.AdSdkManager;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.event.SceneReporter;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.helper.AdResultHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TrackUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.bytes.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdLoader {
    /**
     * Returns at once and the outcome arrives later through adListener. When the SDK is not
     * initialised, LOAD_ERROR is posted to the UI thread and no request is sent.
     */
    public static void loadInterstitialAd(@NonNull KsScene ksScene, final @NonNull KsLoadManager.InterstitialAdListener adListener) {
        if (!AdSdkManager.getInstance().isSdkInitialized()) {
            Log2.error(StringDecoder.decode(new byte[]{}, 132), ByteStringDecoder.decode(new byte[]{}, 232));
            ExceptionUtils.runOnUiThread(new Task() {
                @Override // com.kwad.sdk.utils.Task
                public final void doTask() {
                    adListener.onError(NetworkError.LOAD_ERROR.errorCode, NetworkError.LOAD_ERROR.msg + StringDecoder.decode(new byte[]{}, 98));
                }
            });
            // Without this return a request would go out from an uninitialised SDK after the
            // caller was already told it failed.
            return;
        }
        SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneInfo(sceneImpl);
        // The preload flag becomes the request's cache setting below, so a scene with preload
        // enabled may be served from cached ads.
        final boolean isPreloadEnabled = PreloadController.getInstance().isPreloadEnabled(sceneImpl, StringDecoder.decode(new byte[]{}, 111));
        long now = SystemClock.elapsedRealtime();
        sceneImpl.setAdStyle(23);
        // Load start is reported before the request so that the later onLoadError, onLoadSuccess
        // or onLoadFinished for the same position id pairs with it.
        InterstitialLoadReporter.getInstance().onLoadStart(sceneImpl.getPosId());
        KsAdLoadManager.getInstance().loadAds(new AdRequestBuilder().setImpInfo(new ImpInfo(sceneImpl)).setCacheEnabled(isPreloadEnabled).setListener(new AdRequestListener() {
            @Override // com.kwad.components.core.request.AdRequestListener
            public final void onError(final int i, final String str) {
                // Also reached from onAdResult itself, for an empty response or a fully filtered
                // list, so every failure path reports once and then calls adListener.onError on
                // the UI thread.
                InterstitialLoadReporter.getInstance().onLoadError(i, str, sceneImpl.getPosId());
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        Log2.warn(ByteStringDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 171) + String.format(ByteStringDecoder.decode(new byte[]{}, 149), Integer.valueOf(i), str));
                        adListener.onError(i, str);
                    }
                });
            }

            @Override // com.kwad.components.core.request.AdRequestListener
            public final void onAdResult(@NonNull AdResultData adResultData, boolean z) {
                final List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                if (adTemplateList.isEmpty()) {
                    // A non-empty testErrorMsg from the response replaces the generic LOAD_ERROR
                    // message; the code stays LOAD_ERROR.
                    onError(NetworkError.LOAD_ERROR.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.LOAD_ERROR.msg : adResultData.testErrorMsg);
                    TrackUtils.track(ByteStringDecoder.decode(new byte[]{}, 240), ByteStringDecoder.decode(new byte[]{}, 219));
                    return;
                }
                // onRequestResult gets the raw count before filtering. For example, with 3
                // templates returned and 1 dropped, the listener sees onRequestResult(3) and then
                // a 2-element load list. A throw from the listener is only logged, so processing
                // continues.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        try {
                            adListener.onRequestResult(adTemplateList.size());
                        } catch (Throwable th) {
                            Log2.printStackTraceOnly(th);
                        }
                    }
                });
                try {
                    if (ComponentManager.getComponent(AdComponent.class) != null) {
                        ComponentManager.getComponent(AdComponent.class);
                        adTemplateList.get(0);
                        AdInfoHelper2.getAdInfo((AdTemplate) adTemplateList.get(0));
                    }
                } catch (Exception unused) {
                }
                // The first template stands for the whole response in the success report, and the
                // response's boolean flag is passed on unchanged.
                InterstitialLoadReporter.getInstance().onLoadSuccess((AdTemplate) adTemplateList.get(0), z);
                SceneReporter.reportSceneCode(sceneImpl, adTemplateList.size());
                long now2 = SystemClock.elapsedRealtime();
                boolean isBatchResult = AdResultHelper.isBatchResult(adResultData);
                final ArrayList arrayList = new ArrayList();
                // Batch responses keep one AdResultData: the surviving templates replace its list
                // in place and it is packed once. Otherwise each template gets its own split
                // result.
                if (isBatchResult) {
                    ArrayList arrayList2 = new ArrayList();
                    for (AdTemplate adTemplate : adTemplateList) {
                        if (adTemplate != null) {
                            // Only a missing scene is filled in, so a template that already
                            // carries a scene keeps it.
                            if (adTemplate.mAdScene == null) {
                                adTemplate.mAdScene = sceneImpl;
                            }
                            String videoUrl = AdInfoHelper.getVideoUrl(AdInfoHelper2.getAdInfo(adTemplate));
                            if (!AdMatrixHelper.isRealtimeReportSkipped(adTemplate)) {
                                InterstitialReporter.getInstance().reportRenderedAd(adTemplate);
                            }
                            // A template without a video URL is kept unconditionally. One with a
                            // video is kept when preparation succeeded or when config makes
                            // material caching optional. prepareMaterial still runs in the
                            // optional case, so preloading and its reports happen either way.
                            if (!TextUtils.isEmpty(videoUrl)) {
                                boolean prepareMaterial = MaterialPreloader.prepareMaterial(adTemplate);
                                if (SdkConfigHelper.isMaterialCacheOptional() || prepareMaterial) {
                                    arrayList2.add(adTemplate);
                                }
                            } else {
                                arrayList2.add(adTemplate);
                            }
                        }
                    }
                    adResultData.setAdTemplateList(arrayList2);
                    arrayList.add(AdResultPacker.pack(adResultData));
                } else {
                    for (AdTemplate adTemplate2 : adTemplateList) {
                        if (adTemplate2 != null) {
                            if (adTemplate2.mAdScene == null) {
                                adTemplate2.mAdScene = sceneImpl;
                            }
                            String videoUrl2 = AdInfoHelper.getVideoUrl(AdInfoHelper2.getAdInfo(adTemplate2));
                            if (!AdMatrixHelper.isRealtimeReportSkipped(adTemplate2)) {
                                InterstitialReporter.getInstance().reportRenderedAd(adTemplate2);
                            }
                            // The split is made before the material check, so a template that
                            // fails the check produces a split result that is simply discarded.
                            AdResultData splitResult = AdResultHelper.splitResult(adResultData, adTemplate2);
                            if (!TextUtils.isEmpty(videoUrl2)) {
                                boolean prepareMaterial2 = MaterialPreloader.prepareMaterial(adTemplate2);
                                if (SdkConfigHelper.isMaterialCacheOptional() || prepareMaterial2) {
                                    arrayList.add(AdResultPacker.pack(splitResult));
                                }
                            } else {
                                arrayList.add(AdResultPacker.pack(splitResult));
                            }
                        }
                    }
                }
                // Reached when every template was null or failed material preparation while
                // caching is required, for example two video ads whose preload both failed.
                if (arrayList.size() == 0) {
                    onError(NetworkError.LOAD_ERROR.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.LOAD_ERROR.msg : adResultData.testErrorMsg);
                    InterstitialReporter.getInstance().reportErrorCode(NetworkError.LOAD_ERROR);
                    TrackUtils.track(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 76));
                    return;
                }
                // Reported only after filtering leaves at least one ad, unlike onLoadSuccess
                // above, which fires before filtering.
                InterstitialLoadReporter.getInstance().onLoadFinished((AdTemplate) adTemplateList.get(0), z);
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        // Loaded ads are recorded with the load manager before the listener
                        // receives them, both on the UI thread.
                        KsAdLoadManager.getInstance().recordLoadedAds(arrayList);
                        TrackUtils.track(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 5));
                        adListener.onInterstitialAdLoad(arrayList);
                    }
                });
            }
        }).build());
    }
}
