// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class BlockMonitorInfo extends BaseJsonModel {
    public String stackTrace;
    public String errorMsg;
    public boolean isMainThread;
    public boolean isAnr;
}
