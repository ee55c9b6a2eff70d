/*
 * Sends an HTTPS GET or POST and returns the body of a 2xx response as text, or null on any other
 * status or failure. Each call builds a trust manager from the platform's default trust store,
 * wraps it in a new SSLContext socket factory and installs that factory as the process-wide
 * HttpsURLConnection default before opening the connection. The response charset comes from the
 * Content-Type header. One shared instance is reached through the nested holder class.
 */
package com.bytedance.sdk.openadsdk.api.plugin.http;

import com.mv.bl.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureHttpClient {

    public static SecureHttpClient getInstance() {
        return SingletonHolder.getInstance();
    }

    private SecureHttpClient() {
    }

    /**
     * The connection is released in the finally block, and exceptions are printed rather than
     * rethrown.
     */
    public String request(boolean isPost, String url, byte[] data) {
        HttpsURLConnection conn = null;

        try {
            conn = getHttpsURLConnection(url);

            conn.setConnectTimeout(5000);
            conn.setHostnameVerifier(HostVerifier.INSTANCE);
            // A body is written only for a POST with non-empty data. Fixed-length streaming sends
            // it with a Content-Length of data.length without buffering the whole body in the
            // connection.
            if (isPost && data != null && data.length != 0) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(data.length);

                BufferedOutputStream os = new BufferedOutputStream(conn.getOutputStream());
                os.write(data);
                os.flush();
                os.close();

                conn.setRequestMethod(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 197));
            } else {
                conn.setRequestMethod(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 135));
            }

            int responseCode = conn.getResponseCode();
            // Only 2xx statuses are read, and other codes fall through to the null return.
            if (responseCode >= 200 && responseCode < 300) {
                String contentTypeHeader = conn.getHeaderField(StringDecoder.decode(new byte[]{}, 100));
                String charset = extractCharset(contentTypeHeader, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 28));

                byte[] responseData = readAll(conn.getInputStream(), 1024);
                return new String(responseData, charset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ignored) {
                }
            }

        }

        return null;
    }

    private HttpsURLConnection getHttpsURLConnection(String url) throws IOException {
        URL u = new URL(url);
        X509TrustManager tm = createTrustManager();
        SSLSocketFactory factory = createSocketFactory(tm);

        // setDefaultSSLSocketFactory is static, so it affects every HttpsURLConnection opened
        // afterwards in the process, not just this one. It must run before openConnection so the
        // new connection picks up the factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(factory);

        return (HttpsURLConnection) u.openConnection();
    }

    private X509TrustManager createTrustManager() throws IOException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system default trust store.
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Only a single trust manager that is an X509TrustManager is accepted. Anything else
            // raises IllegalStateException, which the catch in request turns into a null result.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(new StringBuilder(StringDecoder.decode(new byte[]{}, 97)).append(Arrays.toString(trustManagers)).toString());
            } else {
                return (X509TrustManager) trustManagers[0];
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 92), e);
        }
    }

    private SSLSocketFactory createSocketFactory(X509TrustManager tm) throws IOException {
        try {
            SSLContext sslContext;
            sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 217));
            // No key managers are given, so no client certificate is offered, and a null
            // SecureRandom lets the context pick its default.
            sslContext.init(null, new TrustManager[]{tm}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 167), e);
        }
    }

    private static byte[] readAll(InputStream inputStream, int bufferSize) throws IOException {
        // A null stream yields null, and a non-positive buffer size is raised to 1 so that read
        // always has room.
        if (inputStream == null) {
            return null;
        }
        if (bufferSize <= 0) {
            bufferSize = 1;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        // Both streams are closed here, so callers cannot reuse the input stream afterwards.
        outputStream.close();
        inputStream.close();

        return outputStream.toByteArray();
    }

    private static String extractCharset(String contentType, String defaultCharset) {
        if (contentType != null) {
            // The first segment is the media type and is skipped. Each remaining parameter is
            // trimmed and split into a name and value, and the first pair of exactly two parts
            // whose name matches supplies the charset, returned without unquoting. A missing
            // header or no match gives the default.
            String[] values = contentType.split(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 22), 0);
            for (int i = 1; i < values.length; i++) {
                String[] valuePair = values[i].trim().split(StringDecoder.decode(new byte[]{}, 109), 0);
                if (valuePair.length == 2 && valuePair[0].equals(StringDecoder.decode(new byte[]{}, 149))) {
                    return valuePair[1];
                }
            }
        }

        return defaultCharset;
    }


    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    public static final class SingletonHolder {
        private static final SecureHttpClient INSTANCE = new SecureHttpClient();

        public static SecureHttpClient getInstance() {
            return INSTANCE;
        }
    }

}
