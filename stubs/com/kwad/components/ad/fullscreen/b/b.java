// Stand-in for the Kuaishou ad SDK (not part of this source): the show record of a full-screen ad (obfuscated name).
package com.kwad.components.ad.fullscreen.b;

import com.kwad.sdk.core.response.base.JsonModel;

public class b extends JsonModel {
    public long hi;
    public int hj;
}
