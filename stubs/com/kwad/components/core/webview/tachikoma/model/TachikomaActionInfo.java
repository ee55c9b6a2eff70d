// Stand-in for the Kuaishou ad SDK (not part of this source): an action request of a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaActionInfo extends JsonModel {
    public String actionKey;
    public int actionType;
    public int actionSubType;
    public String actionExtra;
}
