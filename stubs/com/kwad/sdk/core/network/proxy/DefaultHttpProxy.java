// Stands in for the Kuaishou ad SDK (not part of this source): downloads through HttpURLConnection (HttpHelper).
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.OutputStream;

public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream out, long limitSize, boolean followRedirect,
            AdHttpResponseListener listener) throws Exception {
        return HttpHelper.downloadUrlToStream(url, out, limitSize, followRedirect, listener);
    }
}
