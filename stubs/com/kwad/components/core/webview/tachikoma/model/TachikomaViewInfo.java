// Stand-in for the Kuaishou ad SDK (not part of this source): the view size of a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaViewInfo extends JsonModel {
    public int height;
}
