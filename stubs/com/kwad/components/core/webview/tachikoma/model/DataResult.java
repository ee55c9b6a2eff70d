// Stand-in for the Kuaishou ad SDK (not part of this source): data handed to a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class DataResult extends JsonModel {
    public String data;
}
