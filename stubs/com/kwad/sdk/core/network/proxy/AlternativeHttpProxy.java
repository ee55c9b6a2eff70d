// Stands in for the Kuaishou ad SDK (not part of this source): downloads through OkHttp (OkHttpUtils).
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.OkHttpUtils;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.OutputStream;

public class AlternativeHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream out, long limitSize, boolean followRedirect,
            AdHttpResponseListener listener) throws Exception {
        return OkHttpUtils.downloadUrlToStream(url, out, limitSize, followRedirect, listener);
    }
}
