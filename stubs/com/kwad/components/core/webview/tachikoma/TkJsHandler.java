// Stand-in for the Kuaishou ad SDK (not part of this source): the callbacks a TK (Tachikoma) view
// makes to its host. The TK engine is an offline plugin that is not present here, so a host hears
// only onTkLoadFailed; the other callbacks keep the shape the hosts override.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.AdEventHandler;
import com.kwad.components.core.webview.jshandler.ContainerLimitHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.WebActionHandler;
import com.kwad.components.core.webview.tachikoma.callback.MuteHandler;
import com.kwad.components.core.webview.tachikoma.callback.ToggleHandler;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsApiRegistry;
import com.kwad.sdk.components.SdkComponent;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.MultiSizeHelper;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TkJsHandler {
    default void onTkLoadFailed(TKRenderFailReason reason) {
    }

    default void onTkReady() {
    }

    @Nullable
    default TouchCoordsView getTouchCoordsView() {
        return null;
    }

    @Nullable
    default String getRegisterViewKey() {
        return null;
    }

    default void onPageShow() {
    }

    default void onPageHide() {
    }

    default void registerJsHandlers(JsApiRegistry registry, JsBridgeContext bridgeContext) {
    }

    default void onRegisterJsHandlers(TkBridge bridge, JsBridgeContext bridgeContext) {
    }

    default void onComponentBind(SdkComponent component, MultiSizeHelper multiSizeHelper) {
    }

    default void onCardResponse(@Nullable CardResponse response) {
    }

    default void onCardUpdate(@Nullable CardResponse response) {
    }

    default void onWebAction(WebActionHandler.ActionData actionData) {
    }

    default void onAdEvent(AdEventHandler.AdEvent event) {
    }

    default void onTemplateReady(AdTemplate adTemplate) {
    }

    default void onTemplateBound(AdTemplate adTemplate) {
    }

    default void onAdTemplateUpdate(AdTemplate adTemplate) {
    }

    default void onJsHandlerCall(JsHandlerCallback callback) {
    }

    default void onJsMessage(JsHandlerCallback callback) {
    }

    default void setJsHandlerCallback(JsHandlerCallback callback) {
    }

    default void onTachikomaCall(MuteHandler handler) {
    }

    default void sendSoundState(MuteHandler handler) {
    }

    default void setMuteHandler(MuteHandler handler) {
    }

    default void onTachikomaResult(ToggleHandler handler) {
    }

    default void onTkBridgeEvent(ToggleHandler handler) {
    }

    default void setToggleHandler(ToggleHandler handler) {
    }

    default void onTachikomaUpdate(ResultParams params) {
    }

    default void onTkCloseEvent(ResultParams params) {
    }

    default void onResultParams(ResultParams params) {
    }

    default void onSoundStateChanged(TkSoundState state) {
    }

    default void onTkStateEvent(TkSoundState state) {
    }

    default void onTkSoundState(TkSoundState state) {
    }

    default void onWebClosed(WebCloseStatus status) {
    }

    default void onWebCloseStatus(WebCloseStatus status) {
    }

    default void onWebClose(WebCloseStatus status) {
    }

    default void onGetContainerLimit(ContainerLimitHandler.ContainerLimit limit) {
    }
}
