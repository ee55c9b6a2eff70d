// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class MonitorEntry extends BaseJsonModel {
    public String appId;
    public String appVersion;
    public String deviceModel;
    public String osVersion;
    public String networkType;
    public String carrier;
    public String extra;
}
