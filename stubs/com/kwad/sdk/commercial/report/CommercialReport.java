// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialReport extends BaseJsonModel {
    public int status;
    public String url;
    public String title;
    public String desc;
    public String pageName;
    public int stayTime;
    public int pageType;
}
