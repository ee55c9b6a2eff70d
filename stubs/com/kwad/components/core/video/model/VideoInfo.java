// Stand-in for the Kuaishou ad SDK (not part of this source): the info of an ad video.
package com.kwad.components.core.video.model;

import com.kwad.sdk.core.response.base.JsonModel;

public class VideoInfo extends JsonModel {
    public String primaryInfo;
    public String extraInfo;
}
