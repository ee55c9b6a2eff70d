/*
 * Turns a native-ad request into a list of d_2 wrappers handed to a
 * KsLoadManager.NativeAdListener. It either fetches ads through KsAdLoadManager for a scene, or
 * parses a server response string the caller already holds. Results reach the listener through
 * onNativeAdLoad or onError, posted to the UI thread with bw.runOnUiThread. There are two
 * exceptions: a JSON parse failure calls onError on the caller's thread, and the early flag check
 * in the string path returns without calling the listener at all.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.n.a.c.a;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.animation.n;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.event.SceneReporter;
import com.kwad.sdk.core.log.c;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.mv.bl.StringDecryptor;

import app.codec.strings.text.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {

    /**
     * Fetch path: the scene is converted, reported, tagged with ad style 10000 and wrapped in
     * ImpInfo for a request built with the a_2 builder. rJ() finishes the request and
     * KsAdLoadManager.d().a starts it, with the anonymous d subclass receiving the result.
     */
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneInfo(covert);
        // The boolean from n.sA().b is computed before setAdStyle is called and is passed to the
        // request through aL.
        boolean a2 = n.sA().b(covert, StringDecryptor.decrypt(new byte[]{}, 222));
        covert.setAdStyle(10000);
        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2()
                .e(new ImpInfo(covert))
                .aL(a2)
                .a(new com.kwad.components.core.request.d() {
                    public final void b(@NonNull AdResultData adResultData) {
                        // Raw list so the UI-thread task can share it; it is final because the
                        // anonymous bg captures it.
                        final List arrayList = new ArrayList();
                        List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                        // The reported count is the raw list size, so null entries are counted
                        // even though they are skipped below; e.g. 3 templates with one null
                        // reports 3 but delivers 2.
                        SceneReporter.reportSceneCode(covert, adTemplateList.size());
                        for (AdTemplate next : adTemplateList) {
                            if (next != null) {
                                // Each delivered template keeps the scene it was requested for.
                                next.mAdScene = covert;
                                arrayList.add(new d_2(next));
                            }
                        }
                        bw.runOnUiThread(new bg() {
                            public final void doTask() {
                                // The wrapped list is registered with KsAdLoadManager before the
                                // listener sees it, inside the same UI task.
                                KsAdLoadManager.d().a(arrayList);
                                nativeAdListener.onNativeAdLoad(arrayList);
                            }
                        });
                        // This second pass runs on the callback's thread right after posting, so
                        // it may run before or after the UI task; any exception here is swallowed
                        // and does not affect delivery.
                        try {
                            for (AdTemplate next2 : adResultData.getAdTemplateList()) {
                                if (next2 != null) {
                                    com.kwad.sdk.core.response.b.e.el(next2);
                                    try {
                                        if (com.kwad.sdk.components.d.f(a.class) != null) {
                                            com.kwad.sdk.components.d.f(a.class);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }

                    public final void onError(final int i, final String str) {
                        bw.runOnUiThread(new bg() {
                            public final void doTask() {
                                // Logs the code and message, then forwards both unchanged to the
                                // listener.
                                c.d(StringDecoder.decodeString(new byte[]{}, 96), StringDecoder.decodeString(new byte[]{}, 130) + String.format(StringDecryptor.decrypt(new byte[]{}, 2), Integer.valueOf(i), str));
                                nativeAdListener.onError(i, str);
                            }
                        });
                    }
                }).rJ());
    }

    /**
     * Parse path: builds results from a response string the caller already has, with no request
     * made. Templates get no mAdScene here, and the list is not registered with KsAdLoadManager.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When both conditions hold, the method returns silently and the listener is never called.
        if (n.sA().b(null, StringDecoder.decodeString(new byte[]{}, 136)) && n.sA().sB() == 1) {
            return;
        }
        // Null or empty input fails with the aBE error code and message.
        if (TextUtils.isEmpty(str)) {
            bw.runOnUiThread(new bg() {
                public final void doTask() {
                    c.e(StringDecryptor.decrypt(new byte[]{}, 208), StringDecryptor.decrypt(new byte[]{}, 159));
                    nativeAdListener.onError(com.kwad.sdk.core.network.e.aBE.errorCode, com.kwad.sdk.core.network.e.aBE.msg);
                }
            });
            return;
        }
        try {
            final AdResultData adResultData = new AdResultData();
            adResultData.parseJson(new JSONObject(str));
            // Any result other than 1 counts as a failure, and the response's own code and
            // errorMsg are passed through.
            if (adResultData.result != 1) {
                bw.runOnUiThread(new bg() {
                    public final void doTask() {
                        c.e(StringDecoder.decodeString(new byte[]{}, 29), StringDecryptor.decrypt(new byte[]{}, 149) + String.format(StringDecryptor.decrypt(new byte[]{}, 38), Integer.valueOf(adResultData.result), adResultData.errorMsg));
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
                return;
            }
            // Null templates are dropped before delivery.
            if (!adResultData.isAdResultDataEmpty()) {
                final List arrayList2 = new ArrayList();
                for (AdTemplate next : adResultData.getAdTemplateList()) {
                    if (next != null) {
                        arrayList2.add(new d_2(next));
                    }
                }
                bw.runOnUiThread(new bg() {
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(arrayList2);
                    }
                });
                return;
            }
            // A successful result with no ads reports aBE's code, and uses testErrorMsg as the
            // message when it is non-empty, otherwise aBE's message.
            bw.runOnUiThread(new bg() {
                public final void doTask() {
                    int i = com.kwad.sdk.core.network.e.aBE.errorCode;
                    String str = adResultData.testErrorMsg;
                    if (TextUtils.isEmpty(str)) {
                        str = com.kwad.sdk.core.network.e.aBE.msg;
                    }
                    nativeAdListener.onError(i, str);
                }
            });
        } catch (JSONException e) {
            c.printStackTrace(e);
            // Malformed JSON maps to aBD; unlike every other branch, this onError runs directly on
            // the calling thread instead of being posted to the UI thread.
            com.kwad.sdk.core.network.e networkError = com.kwad.sdk.core.network.e.aBD;
            nativeAdListener.onError(networkError.errorCode, networkError.msg);
        }
    }
}
