/*
 * Carries playback state between the native side and the page. notifyPlayState pushes a
 * PlaybackState to the page through sendToJs. A page call notifies the registered listener and
 * passes this handler back to it, so the listener can answer with notifyPlayState.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.mv.bl.StringDecoder;

public final class PlaybackStateHandler extends BaseTachikomaHandler {
    private PlaybackListener listener;

    @KsJson
    public static class PlaybackState extends BaseJsonModel {
        public int playState;
    }

    public interface PlaybackListener {
        void onPlaybackChanged(PlaybackStateHandler playbackStateHandler);
    }

    public final void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public final void notifyPlayState(boolean playing) {
        // Maps the flag to a state code: true gives 1 and false gives 2, and no other value is
        // produced here.
        int state = playing ? 1 : 2;
        PlaybackState playbackState = new PlaybackState();
        playbackState.playState = state;
        sendToJs(playbackState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 106);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // With the listener cleared, later page calls reach only the base handling.
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        if (listener != null) {
            listener.onPlaybackChanged(this);
        }
    }
}
