// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdRequestInfo extends BaseJsonModel {
    public String pageId;
    public String pageName;
    public int pageType;
    public int pageSource;
}
