// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewParams extends BaseJsonModel {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
}
