// Stand-in for the Kuaishou ad SDK (not part of this source): the live shop item a web card shows.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends JsonModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
