/*
 * Reports the sound state to the page in two ways. On a page call it asks the MuteProvider whether
 * audio is muted and replies with a TkSoundState. sendMuteState pushes a state through the base
 * class's sendToJs channel.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.mv.bl.StringDecoder;

public final class MuteHandler extends BaseTachikomaHandler {
    private MuteProvider muteListener;

    public interface MuteProvider {
        boolean isMuted();
    }

    public final void setMuteListener(MuteProvider muteProvider) {
        this.muteListener = muteProvider;
    }

    public final void sendMuteState(TkSoundState tkSoundState) {
        super.sendToJs(tkSoundState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 86);
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        // If no provider has been set through setMuteListener, the page gets no reply, though the
        // base handling has already run.
        if (muteListener != null) {
            TkSoundState tkSoundState = new TkSoundState();
            tkSoundState.muted = muteListener.isMuted();
            responseCallback.onSuccess(tkSoundState);
        }
    }
}
