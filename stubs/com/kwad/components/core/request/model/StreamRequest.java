// Stand-in for the Kuaishou ad SDK (not part of this source): the stream settings of an ad request.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.JsonModel;

public final class StreamRequest {
    public static class StreamConfig extends JsonModel {
        public int streamType;
        public int sourceType;
        public int showType;
        public int loadType;
    }
}
