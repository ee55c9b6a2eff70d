// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ReportInfo extends BaseJsonModel {
    public String methodName;
    public boolean flag;
    public int adNum;
    public boolean extraFlag;
    public String extraInfo;
    public String adSource;
}
