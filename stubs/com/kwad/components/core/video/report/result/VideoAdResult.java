// Stand-in for the Kuaishou ad SDK (not part of this source): the result of an ad video play.
package com.kwad.components.core.video.report.result;

import com.kwad.sdk.core.response.base.JsonModel;

public class VideoAdResult extends JsonModel {
    public int code;
    public String msg;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long requestId;
    public String extra;
    public int resultType;
}
