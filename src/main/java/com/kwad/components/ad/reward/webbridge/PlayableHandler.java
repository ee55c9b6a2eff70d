/*
 * Relays load events from the reward page's PlayableManager to the web side. The handler registers
 * itself as a listener at construction and forwards each event with sendToJs. onDestroy
 * unregisters it and clears the reference, so no events arrive after destruction.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.playable.PlayableManager;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.tachikoma.callback.BaseTachikomaHandler;

import app.codec.strings.StringDecoder;

public final class PlayableHandler extends BaseTachikomaHandler implements JsPageLoadHandler.JsHandlerListener {

    @Nullable
    private PlayableManager playable;

    public PlayableHandler(RewardPresenterContext rewardPresenterContext) {
        // playablePage may be null, in which case nothing is registered and the handler never
        // sends events.
        this.playable = rewardPresenterContext.playablePage;
        if (playable != null) {
            playable.addListener(this);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (playable != null) {
            playable.removeListener(this);
            playable = null;
        }
    }

    @Override
    public final void onHandlerEvent(final JsPageLoadHandler.JsHandlerEvent event) {
        sendToJs(event);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[] {  }, 221);
    }
}
