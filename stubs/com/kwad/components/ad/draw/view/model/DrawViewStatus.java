// Stand-in for the Kuaishou ad SDK (not part of this source): the state of a draw ad view.
package com.kwad.components.ad.draw.view.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class DrawViewStatus extends JsonModel {
    public int status;
    public boolean showing;
}
