// Stand-in for the Kuaishou ad SDK (not part of this source): scene parameters of a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaParams extends JsonModel {
    public int sceneType;
}
