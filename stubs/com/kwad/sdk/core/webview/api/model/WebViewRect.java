// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.webview.api.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewRect extends BaseJsonModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
