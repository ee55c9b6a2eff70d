/*
 * Prefetches ads for a scene and reports the results to a PrefetchListener on the UI thread.
 * Aggregation mode uses style 15 with sAggregationAdNum ads, and single mode uses style 17 with
 * sSingleAdNum. Each mode calls requestAds, which sets style and count on a cloned scene and sends
 * it through doRequest. doRequest's listener turns an empty response into an EMPTY_RESULT error
 * and passes other data on. requestAds then posts onRequestResult, wraps the templates with the
 * mode's template type for onAdsLoaded, and reports how long the first ad took to arrive.
 */
package com.kwad.components.core.prefetch;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.adreport.AdEventReporter;
import com.kwad.components.core.network.AdRequestManager;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import app.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class AdPrefetcher {
    /**
     * These static fields hold the per-request ad counts read by prefetchAggregation and
     * prefetchSingle.
     */
    private static int sAggregationAdNum = 4;
    private static int sMaxCount = 12;
    private static int sSingleAdNum = 1;

    public interface PrefetchListener {
        void onAdsLoaded(@Nullable List<AdTemplateItem> list);

        void onError(int errorCode, String errorMsg);

        void onRequestResult(int count);
    }

    public static void prefetchAggregation(@NonNull SceneImpl sceneImpl, PrefetchListener prefetchListener) {
        requestAds(15, sAggregationAdNum, sceneImpl, PrefetchType.AGGREGATION, prefetchListener);
    }

    /**
     * Only the first template is timed, and an empty list or a null first entry reports nothing.
     * The end time is read here, so the duration also includes the time onAdsLoaded took before
     * this call.
     */
    private static void reportFirstAd(AdResultData adResultData, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate adTemplate = (AdTemplate) adResultData.getAdTemplateList().get(0);
            if (adTemplate != null) {
                AdEventReporter.getReporter().reportDuration(adTemplate, elapsedRealtime - startTime);
            }
        }
    }

    /**
     * Builds one item per template, in list order, each tagged with the same templateType.
     */
    private static List<AdTemplateItem> wrapTemplateList(List<AdTemplate> list, int templateType) {
        List<AdTemplateItem> arrayList = new ArrayList<>();
        for (AdTemplate next : list) {
            arrayList.add(new AdTemplateItem(next, templateType));
        }
        return arrayList;
    }

    public static void prefetchSingle(@NonNull SceneImpl sceneImpl, PrefetchListener prefetchListener) {
        requestAds(17, sSingleAdNum, sceneImpl, PrefetchType.SINGLE, prefetchListener);
    }

    private static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl, int templateType,
                                   PrefetchListener prefetchListener) {
        // Style and count are set on the object returned by clone(), not on sceneImpl itself.
        SceneImpl scene = sceneImpl.clone();
        // elapsedRealtime is monotonic, so a wall-clock change during the request does not distort
        // the reported duration.
        long startTime = SystemClock.elapsedRealtime();
        scene.setAdStyle(adStyle);
        scene.setAdNum(adNum);
        doRequest(new ImpInfo(scene), null, false, true, new AdLoadListener() {
            @Override
            public final void onAdLoaded(@NonNull AdResultData adResultData) {
                // The count is posted before the ads. A throw from onRequestResult is caught here
                // and does not stop the second task.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        try {
                            prefetchListener.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable th) {
                            Log2.printStackTraceOnly(th);
                        }
                    }
                });
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        prefetchListener.onAdsLoaded(wrapTemplateList(adResultData.getAdTemplateList(), templateType));
                        reportFirstAd(adResultData, startTime);
                    }
                });
            }

            @Override
            public final void onError(int errorCode, String errorMsg) {
                // The error is logged first, then passed to the listener with its code and message
                // unchanged.
                ExceptionUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        String tag = StringDecoder.decodeString(new byte[]{}, 100);
                        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 112));
                        sb.append(String.format(StringDecoder.decodeString(new byte[]{}, 238),
                                new Object[]{Integer.valueOf(errorCode), errorMsg}));
                        Log2.w(tag, sb.toString());
                        prefetchListener.onError(errorCode, errorMsg);
                    }
                });
            }
        }, false);
    }

    private static void doRequest(ImpInfo impInfo, List<String> extraList, boolean allowEmptyResult,
                                  boolean requestFlag, @NonNull AdLoadListener adLoadListener, boolean extraFlag) {
        // createRequest delegates to createAdRequest, so the manager sends an AdRequest built from
        // this impInfo with request mode 1.
        new AdRequestManager(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                return createAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest createAdRequest() {
                AdRequest adRequest = new AdRequest(impInfo, (List) null, false, null);
                adRequest.setRequestMode(1);
                return adRequest;
            }
        }.request(new RequestListener() {
            private void handleResult(@NonNull AdResultData adResultData) {
                // An empty response becomes an error. Its message is testErrorMsg when that is
                // non-empty, otherwise the standard EMPTY_RESULT text.
                if (adResultData.isAdResultDataEmpty()) {
                    adLoadListener.onError(NetworkError.EMPTY_RESULT.errorCode,
                            TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.EMPTY_RESULT.msg
                                    : adResultData.testErrorMsg);
                    return;
                }
                adLoadListener.onAdLoaded(adResultData);
            }

            private void handleError(int errorCode, String errorMsg) {
                adLoadListener.onError(errorCode, errorMsg);
            }

            @Override
            public final void onError(@NonNull NetworkRequest request, int errorCode, String errorMsg) {
                handleError(errorCode, errorMsg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData baseResultData) {
                // The cast expects the manager to deliver an AdResultData as the success result.
                handleResult((AdResultData) baseResultData);
            }
        });
    }
}
