/*
 * Plain holder for touch information and its x and y coordinates.
 */
package com.kwad.sdk.commercial.params;

import com.mv.bl.StringDecoder;

public class ReportParams {

    public String touchInfo = StringDecoder.decodeString(new byte[]{}, 148);

    public double touchX;

    public double touchY;
}
