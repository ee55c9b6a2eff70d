// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class d extends BaseJsonModel {
    public int aeq;
    public String MK;
    public c aLo;
}
