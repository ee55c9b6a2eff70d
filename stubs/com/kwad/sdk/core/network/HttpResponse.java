// Stands in for the Kuaishou ad SDK (not part of this source): the outcome of one HTTP request.
package com.kwad.sdk.core.network;

public class HttpResponse {
    public int code;
    public int statusCode = -1;
    public String body;
    public Exception exception;
}
