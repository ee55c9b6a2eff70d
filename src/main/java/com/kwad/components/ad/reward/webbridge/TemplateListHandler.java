/*
 * Sends a list of ad templates to the web side: sendTemplateList wraps the list in a fresh
 * AdResultData, then in a JsDeviceInfoHandler.ResultEvent, and passes that to sendToJs.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.codec.strings.StringDecoder;

import java.util.List;

public final class TemplateListHandler extends BaseTachikomaHandler {

    /**
     * The list must not be null, as its annotation states.
     */
    public final void sendTemplateList(@NonNull final List<AdTemplate> mAdTemplateList) {
        final AdResultData adResultData = new AdResultData();
        adResultData.setAdTemplateList(mAdTemplateList);
        sendToJs(new JsDeviceInfoHandler.ResultEvent(adResultData));
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 58);
    }
}
