// Stand-in for the Kuaishou ad SDK (not part of this source): a text of a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaTextModel extends JsonModel {
    public String text;
}
