// Stand-in for the Kuaishou ad SDK (not part of this source): the view state sent to a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaViewState extends JsonModel {
    public int state;
    public boolean enabled;
    public int orientation;
}
