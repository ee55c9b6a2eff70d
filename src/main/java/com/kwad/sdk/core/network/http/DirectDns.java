/*
 * Resolves host names for OkHttp by first asking DirectIpManager for a preset IP for the host, and
 * falls back to the system resolver when none is known or the preset resolves to nothing.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.mv.bl.StringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class DirectDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        String availableIp = DirectIpManager.getAvailableIp(str);
        if (TextUtils.isEmpty(availableIp)) {
            // The debug message is built from its own Dns.SYSTEM.lookup call, so this fallback
            // path queries the system resolver twice before returning.
            Log2.debug(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 79), new StringBuilder(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 41)).append(Dns.SYSTEM.lookup(str)).toString());
            return SYSTEM.lookup(str);
        }
        // getAllByName parses an IP literal directly without a DNS query, while a host-name string
        // here would go through the system resolver.
        List<InetAddress> asList2 = Arrays.asList(InetAddress.getAllByName(availableIp));
        if (asList2 == null || asList2.isEmpty()) {
            return SYSTEM.lookup(str);
        }
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 119), new StringBuilder(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 182)).append(asList2).toString());
        return asList2;
    }
}
