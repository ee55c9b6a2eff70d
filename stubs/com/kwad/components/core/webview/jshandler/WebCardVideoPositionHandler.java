// Stand-in for the Kuaishou ad SDK (not part of this source): the video position a web card asks for.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class WebCardVideoPositionHandler {
    public static class VideoPosition extends JsonModel {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;
        public KSAdJSCornerModel cornerModel;

        public static class KSAdJSCornerModel extends JsonModel {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
