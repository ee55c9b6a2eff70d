// Stand-in for the Kuaishou ad SDK (not part of this source): the load type of a web page.
package com.kwad.components.core.webview.jshandler.loadtype;

import com.kwad.sdk.core.response.base.JsonModel;

public class JsLoadTypeInfo extends JsonModel {
    public int loadType;
}
