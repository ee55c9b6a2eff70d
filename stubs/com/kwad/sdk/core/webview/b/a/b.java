// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.webview.b.a;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b extends BaseJsonModel {
    public int status;
    public String contentEncoding;
    public String aKS;
    public String aKQ;
    public a aKT;
}
