// Stands in for the Kuaishou ad SDK (not part of this source): the report of one request (a JSON model).
package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class ReportInfo extends CommercialInfo {
    public String url;
    public String host;
    public int httpCode;
    public String message;
    public int hasError;
}
