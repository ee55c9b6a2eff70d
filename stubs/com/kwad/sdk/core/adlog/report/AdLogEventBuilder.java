// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogEventBuilder extends BaseJsonModel {
    public int status;
    public int actionType;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int sceneType;
    public int sourceType;
    public long timestamp;
    public boolean realTime;
}
