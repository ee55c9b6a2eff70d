// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a feed ad page.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.base.JsonModel;

import java.util.List;

public class FeedPageInfo extends JsonModel {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<MaterialInfo> materialInfoList;

    public static class MaterialInfo extends com.kwad.sdk.core.response.a.a {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }

    // the material info under its other name
    public static class a extends MaterialInfo {
    }
}
