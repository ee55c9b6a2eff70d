// Stand-in for the Kuaishou ad SDK (not part of this source): the report of a draw ad material.
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class DrawMaterialInfo extends JsonModel {
    public int status;
    public int materialType;
    public String materialUrl;
    public long loadDuration;
}
