// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ReportEvent extends BaseJsonModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int scoreType;
    public String source;
}
