// Stand-in for the Kuaishou ad SDK (not part of this source): a state a TK page reports.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaState extends JsonModel {
    public int value;
    public boolean enabled;
    public int type;
}
