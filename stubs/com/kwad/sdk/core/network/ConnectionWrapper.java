// Stands in for the Kuaishou ad SDK (not part of this source): prepares a connection before it is used.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionWrapper {
    public static HttpURLConnection wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setUseCaches(false);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
