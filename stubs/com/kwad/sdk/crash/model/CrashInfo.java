// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CrashInfo extends BaseJsonModel {
    public int errorCode;
    public String errorMessage;
    public String exceptionName;
    public int sdkType;
    public String packageName;
    public String appName;
    public String version;
    public String sdkVersion;
    public String processName;
}
