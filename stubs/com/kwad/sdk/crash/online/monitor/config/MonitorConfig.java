// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class MonitorConfig extends BaseJsonModel {
    public MonitorRules monitorRules;
}
