// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a draw ad load.
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class DrawAdLoadInfo extends JsonModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long costTime;
    public int renderType;
    public int renderResult;
    public int adStyle;
}
