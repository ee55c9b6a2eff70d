// Stand-in for the Kuaishou ad SDK (not part of this source): an ad request: where the ads go and who hears the answer.
package com.kwad.components.core.request.model;

import androidx.annotation.Nullable;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestCallback;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequestModel {
    public ImpInfo impInfo;
    public ImpInfo sceneInfo;
    @Nullable
    public AdLoadListener listener;
    @Nullable
    public AdRequestCallback callback;
    public boolean cacheEnabled;
    public boolean bidding;
    public String source;

    public long getPosId() {
        return impInfo.posId;
    }

    public int getAdNum() {
        return impInfo.adNum;
    }

    public String getSceneAction() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Nullable
    public AdRequestCallback getCallback() {
        return callback;
    }

    public static void deliverResult(AdRequestModel model, AdResultData adResultData, boolean fromCache) {
        if (model.listener != null) {
            model.listener.onSuccess(adResultData, fromCache);
        }
    }

    public static void deliverError(AdRequestModel model, int code, String msg) {
        if (model.listener != null) {
            model.listener.onError(code, msg);
        }
    }
}
