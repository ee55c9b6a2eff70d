// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TemplateLogBuilder extends BaseJsonModel {
    public int status;
    public String detail;
    public int actionType;
    public int reportCount;
    public int retryCount;
}
