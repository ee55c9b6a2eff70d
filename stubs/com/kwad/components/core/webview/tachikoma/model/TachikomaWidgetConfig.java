// Stand-in for the Kuaishou ad SDK (not part of this source): the widget state sent to a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaWidgetConfig extends JsonModel {
    public int widgetType;
    public int state;
}
