// Stand-in for the Kuaishou ad SDK (not part of this source): extra data of a playable ad.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class PlayableExtraDataHandler {
    public static class JsPlayableExtraInfo extends JsonModel {
        public String playableExtraData;
    }
}
