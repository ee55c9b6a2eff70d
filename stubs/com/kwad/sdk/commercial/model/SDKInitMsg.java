// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SDKInitMsg extends BaseJsonModel {
    public long launchIntervalTime;
    public long totalDurationTime;
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initThread;
    public int intDynamicSDK;
    public int intBuildNumber;
    public int initStatus;
}
