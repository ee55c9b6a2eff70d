// Stand-in for the Kuaishou ad SDK (not part of this source): the page scene sent to a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class PageSceneParams extends JsonModel {
    public int scene;
}
