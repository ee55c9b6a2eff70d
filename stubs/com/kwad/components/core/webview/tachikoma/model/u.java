// Stand-in for the Kuaishou ad SDK (not part of this source): a TK page state (obfuscated name).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class u extends JsonModel {
    public boolean aeA;
    public boolean MI;
    public int showTime;
    public long Zq;
}
