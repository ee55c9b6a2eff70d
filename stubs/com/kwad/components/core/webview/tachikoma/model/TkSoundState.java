// Stand-in for the Kuaishou ad SDK (not part of this source): the sound state of a TK page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class TkSoundState extends JsonModel {
    public boolean enabled;
    public boolean muted;
}
