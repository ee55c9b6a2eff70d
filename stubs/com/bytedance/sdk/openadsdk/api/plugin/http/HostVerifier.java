// Stand-in for the Pangle (CSJ) SDK's host check of its plugin downloads: the platform's own check.
package com.bytedance.sdk.openadsdk.api.plugin.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HostVerifier implements HostnameVerifier {
    static final HostVerifier INSTANCE = new HostVerifier();

    private HostVerifier() {
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
