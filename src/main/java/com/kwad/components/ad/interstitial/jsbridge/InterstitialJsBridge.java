/*
 * Connects an interstitial ad page to a script bridge and turns the bridge's callbacks into ad
 * listener calls. onCreate builds the bridge helper, onPageShow binds it to the activity and ad
 * result data with this object as handler, and onUnbind releases it, so onCreate must run before
 * onPageShow. Scripted results report an event and mark the ad clicked. Sound queries are answered
 * from the play config, and ad events are mapped onto the caller's interaction listener.
 */
package com.kwad.components.ad.interstitial.jsbridge;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.presenter.InterstitialPageBase;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.AdEventHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.tachikoma.JsBridgeHelper;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.callback.MuteHandler;
import com.kwad.components.core.webview.tachikoma.callback.ResultHandler;
import com.kwad.components.core.webview.tachikoma.callback.ToggleHandler;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsApiRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.widget.TouchCoordsView;

import app.codec.strings.StringDecoder;

public abstract class InterstitialJsBridge extends InterstitialPageBase implements TkJsHandler {
    /**
     * Stays null until onCreate runs; onPageShow uses it without a null check, while onUnbind
     * checks it.
     */
    private JsBridgeHelper tkJsBridge;

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Passing this as the handler is what routes the bridge's callbacks into the handler
        // methods below.
        tkJsBridge.bind(getActivity(), callerContext.mAdResultData, this);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        // Touch coordinates are taken from the page container held by the caller context.
        return callerContext.container;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A fresh helper is created on each onCreate, replacing any earlier one.
        tkJsBridge = new JsBridgeHelper(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The null check lets an unbind that comes without a prior onCreate finish without an
        // exception.
        if (tkJsBridge != null) {
            tkJsBridge.release();
        }
    }

    @Override
    public void onJsMessage(JsHandlerCallback callback) {
    }

    @Override
    public void onWebCloseStatus(WebCloseStatus status) {
    }

    @Override
    public final void onTemplateBound(AdTemplate adTemplate) {
    }

    @Override
    public final void onTkBridgeEvent(ToggleHandler callback) {
    }

    @Override
    public final void onCardResponse(@Nullable CardResponse response) {
        // The flag is set before notifying, so anything the notification triggers already sees the
        // ad as clicked.
        callerContext.clicked = true;
        callerContext.notifyAdClicked(response.templateVersion, response.templateType);
    }

    @Override
    public void registerJsHandlers(JsApiRegistry jsApiHandler, JsBridgeContext bridgeHandler) {
        // Each result coming from the script goes through this callback, which reports first and
        // then forwards to onCardResponse.
        jsApiHandler.registerHandler(new ResultHandler(new ResultHandler.ResultCallback() {
            @Override
            public final void onResult(CardResponse response) {
                InterstitialReporter.getInstance().reportEvent(callerContext.mAdTemplate, 1L, 177L);
                InterstitialJsBridge.this.onCardResponse(response);
            }
        }));
    }

    @Override
    public final void sendSoundState(MuteHandler action) {
        TkSoundState tkSoundState = new TkSoundState();
        // Muted is the inverse of the sound setting: with video sound enabled, muted is false.
        tkSoundState.muted = !callerContext.playConfig.isVideoSoundEnable();
        action.sendMuteState(tkSoundState);
    }

    @Override
    public final void onTkStateEvent(TkSoundState muteResult) {
    }

    @Override
    public void onTkCloseEvent(ResultParams resultParams) {
    }

    @Override
    public final void onAdEvent(AdEventHandler.AdEvent event) {
        // Events that arrive with no context or no listener are dropped without any callback.
        if (callerContext == null || callerContext.interactionListener == null) {
            return;
        }
        // 对广告的事件进行分发：先按哈希值匹配事件类型，再调用对应回调
        String type = event.type;
        // The value -1 means no match. A type whose hash misses every case, or whose text fails
        // the equals check after a hash collision, keeps -1, and the second switch then does
        // nothing.
        int index = -1;
        switch (type.hashCode()) {
            case -2079474009:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 169))) {
                    index = 4;
                }
                break;
            case -1929947611:
                if (type.equals(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 136))) {
                    index = 0;
                }
                break;
            case -1228923142:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 45))) {
                    index = 3;
                }
                break;
            case 1609027339:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 60))) {
                    index = 2;
                }
                break;
            case 1852274314:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 176))) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        // Each matched index calls exactly one listener method: 0 show, 1 click, 2 page dismiss, 3
        // close, 4 skip.
        switch (index) {
            case 0: {
                callerContext.interactionListener.onAdShow();
                break;
            }
            case 1: {
                callerContext.interactionListener.onAdClicked();
                break;
            }
            case 2: {
                callerContext.interactionListener.onPageDismiss();
                break;
            }
            case 3: {
                callerContext.interactionListener.onAdClosed();
                break;
            }
            case 4: {
                callerContext.interactionListener.onSkippedAd();
                break;
            }
            default:
                break;
        }
    }
}
