// Stand-in for the Kuaishou ad SDK (not part of this source): the live messages a web card shows.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

import java.util.List;

public final class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends JsonModel {
        public List<AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends JsonModel {
            public String userName;
            public String content;
        }
    }
}
