// Stand-in for the Kuaishou ad SDK (not part of this source): the base parameters a TK page sends.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class BaseParams extends JsonModel {
    public String templateId;
}
