// Stands in for the Kuaishou ad SDK (not part of this source): a web resource kept in the offline package cache
// (a JSON model).
package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ResourceEntry extends BaseJsonModel {
    public String host;
    public String filePath;
    public String mimeType;
    public int status = 200;
    public Headers headers = new Headers();

    public static class Headers extends BaseJsonModel {
        public String firstHeader;
        public String secondHeader;
        public String thirdHeader;
    }
}
