// Stand-in for the Kuaishou ad SDK (not part of this source): the reward status sent to a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaInfo extends JsonModel {
    public int code;
    public int state;
    public int status;
}
