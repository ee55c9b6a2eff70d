// Stands in for the Kuaishou ad SDK's export API (not part of this source): the HTTP client its downloads use.
package com.kwad.sdk.export.proxy;

import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream out, long limitSize, boolean followRedirect,
            AdHttpResponseListener listener) throws Exception;
}
