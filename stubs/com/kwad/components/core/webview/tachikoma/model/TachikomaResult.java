// Stand-in for the Kuaishou ad SDK (not part of this source): a result a TK page reports.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TachikomaResult extends JsonModel {
}
