// Stand-in for the Kuaishou ad SDK (not part of this source): the action a TK page sends.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class ActionParams extends JsonModel {
    public String message;
}
