// Stand-in for the Kuaishou ad SDK (not part of this source): a switch of a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaSwitchData extends JsonModel {
    public boolean switchOn;
}
