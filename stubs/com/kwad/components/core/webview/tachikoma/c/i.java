// Stand-in for the Kuaishou ad SDK (not part of this source): a TK page result (obfuscated name).
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.JsonModel;

public class i extends JsonModel {
    public int aep;
    public int aeq;
    public String aer;
}
