/*
 * Wraps one shared OkHttpClient to send GET, JSON POST, form POST and multipart POST requests, and
 * to stream a download into a caller's OutputStream. Each request method builds a Request and may
 * add common identity headers from ConnectionInit. It then adds caller headers, which replace
 * same-named ones, executes the call synchronously and fills an HttpResponse with the status and
 * the body text. The request methods do not throw: any exception goes through handleError, which
 * stores it and sets an error code and message. downloadUrlToStream instead lets IOExceptions
 * escape and throws on any status other than 200. Bodies are read through a GZIP stream when a
 * response header says so.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.ConnectionInit;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class OkHttpUtils {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. handleError parses capture group 1 of the first match as
     * a status code.
     */
    private static final Pattern STATUS_CODE_PATTERN = Pattern.compile(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 214), 2);
    /**
     * Used by readResponseBody to decode body text. It is public and mutable, so a change affects
     * every later read.
     */
    public static String DEFAULT_CHARSET = StringDecoder.decodeString(new byte[]{}, 44);
    private static OkHttpClient debugClient = null;
    /**
     * Runs during class initialisation while client is still null, so createClient always takes
     * its building branch here.
     */
    public static OkHttpClient client = createClient();

    /**
     * In debug mode this returns a copy made from client through newBuilder, which keeps the same
     * timeouts, specs and resolver. The copy is created on the first call and reused after that.
     */
    public static OkHttpClient getClient() {
        if (FrameworkConfig.isDebug) {
            if (debugClient == null) {
                debugClient = client.newBuilder().build();
            }
            return debugClient;
        }
        return client;
    }

    private static OkHttpClient createClient() {
        if (client == null) {
            // The connect timeout is 3 s and the read timeout 6 s. CLEARTEXT is listed next to the
            // two TLS specs because OkHttp refuses plain http URLs unless it is present.
            OkHttpClient.Builder connectionSpecs = new OkHttpClient.Builder().connectTimeout(3000L, TimeUnit.MILLISECONDS).readTimeout(6000L, TimeUnit.MILLISECONDS).connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            // If creating or installing DirectDns throws, the error is only logged and the client
            // keeps OkHttp's default resolver.
            try {
                connectionSpecs.dns(new DirectDns());
            } catch (Throwable th) {
                Log2.printStackTrace(th);
            }
            client = connectionSpecs.build();
        }
        return client;
    }

    /**
     * z decides whether the body is read; when it is false the body is the empty string. z2 adds
     * the common headers, which go in before the caller's map so the map can override them by
     * name. A non-2xx status is not an error: its code and body are recorded the same way.
     */
    public static HttpResponse request(String str, @Nullable Map<String, String> map, boolean z, boolean z2) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder url = new Request.Builder().url(str);
            if (z2) {
                addCommonHeaders(url);
            }
            addHeaders(url, map);
            Response execute = getClient().newCall(url.build()).execute();
            httpResponse.code = execute.code();
            // On success both fields hold the server status. If an exception occurs later,
            // handleError overwrites code with a NetworkError value while statusCode keeps the
            // server status.
            httpResponse.statusCode = httpResponse.code;
            httpResponse.body = z ? readResponseBody(execute) : "";
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Values are percent-encoded by encode and added with addEncoded, so FormBody does not encode
     * them a second time. Keys go in unchanged. An entry that throws is skipped silently. A null
     * or empty map adds no body, so the request stays a GET.
     */
    private static void setFormBody(Request.Builder builder, Map<String, String> map) {
        FormBody formBody;
        if (map == null || map.isEmpty()) {
            formBody = null;
        } else {
            FormBody.Builder builder2 = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    try {
                        builder2.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception unused) {
                    }
                }
            }
            formBody = builder2.build();
        }
        if (builder == null || formBody == null) {
            return;
        }
        builder.post(formBody);
    }

    public static HttpResponse doGet(String str, @Nullable Map<String, String> map) {
        // Always reads the body and always sends the common headers.
        return request(str, map, true, true);
    }

    public static HttpResponse doPost(String str, Map<String, String> map, JSONObject jSONObject) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder url = new Request.Builder().url(str);
            addCommonHeaders(url);
            addHeaders(url, map);
            // A null jSONObject throws inside setJsonBody, and the catch below turns that into an
            // error response.
            setJsonBody(url, jSONObject);
            Response execute = getClient().newCall(url.build()).execute();
            httpResponse.code = execute.code();
            httpResponse.statusCode = httpResponse.code;
            httpResponse.body = readResponseBody(execute);
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * j is passed straight to copyResponseToStream: j > 0 only probes, j < 0 copies, and j == 0
     * reads nothing and returns true. The fixed headers go in after the common ones, and z chooses
     * which of two entries is added. The method returns true or throws.
     */
    public static boolean downloadUrlToStream(String str, OutputStream outputStream, long j, boolean z, @Nullable AdHttpResponseListener adHttpResponseListener) throws IOException {
        HttpResponse httpResponse = new HttpResponse();
        Request.Builder url = new Request.Builder().url(str);
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decodeString(new byte[]{}, 42), StringDecoder.decodeString(new byte[]{}, 158));
        if (z) {
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 117), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 39));
        } else {
            hashMap.put(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 35), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 195));
        }
        hashMap.put(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 1), StringDecoder.decodeString(new byte[]{}, 113));
        addCommonHeaders(url);
        addHeaders(url, hashMap);
        Response execute = getClient().newCall(url.build()).execute();
        httpResponse.code = execute.code();
        httpResponse.statusCode = httpResponse.code;
        // Only 200 counts as success, so a 206 or a 304 also throws FileNotFoundException.
        if (execute.code() != 200) {
            throw new FileNotFoundException(str);
        }
        copyResponseToStream(execute, outputStream, j, adHttpResponseListener);
        return true;
    }

    /**
     * A null or empty string gives the empty string, as does an unsupported charset name after it
     * is logged. Otherwise URLEncoder turns spaces into '+' and other reserved bytes into %XX.
     */
    private static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 134));
        } catch (UnsupportedEncodingException e) {
            Log2.printStackTrace(e);
            return "";
        }
    }

    /**
     * A missing header makes parseLong(null) throw, and a non-numeric value throws too. Both cases
     * give -1, which the progress listener receives as an unknown total.
     */
    private static long parseContentLength(Response response) {
        String header = response.header(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 96));
        try {
            return Long.parseLong(header);
        } catch (Throwable unused) {
            return -1L;
        }
    }

    private static void addCommonHeaders(Request.Builder builder) {
        // addHeader appends, so these values can appear twice unless addHeaders later replaces
        // them with values from a caller map of the same name.
        builder.addHeader(StringDecoder.decodeString(new byte[]{}, 238), ConnectionInit.getUserAgent());
        builder.addHeader(StringDecoder.decodeString(new byte[]{}, 135), ConnectionInit.getDeviceId());
        builder.addHeader(StringDecoder.decodeString(new byte[]{}, 171), ConnectionInit.getAppId());
    }

    /**
     * Same flow as the JSON variant, but the body comes from setFormBody. With a null or empty
     * map2 the request goes out as a GET.
     */
    public static HttpResponse doPost(String str, Map<String, String> map, Map<String, String> map2) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder url = new Request.Builder().url(str);
            addCommonHeaders(url);
            addHeaders(url, map);
            setFormBody(url, map2);
            Response execute = getClient().newCall(url.build()).execute();
            httpResponse.code = execute.code();
            httpResponse.statusCode = httpResponse.code;
            httpResponse.body = readResponseBody(execute);
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * The message is only parsed for a status while statusCode is still -1 and the exception is an
     * IOException. A parse failure leaves statusCode unchanged. For example, an IOException thrown
     * while reading the body after a 200 keeps statusCode at 200 but sets code to UNKNOWN_ERROR's
     * code.
     */
    private static void handleError(@NonNull HttpResponse httpResponse, Exception exc) {
        httpResponse.exception = exc;
        if (httpResponse.statusCode == -1 && (exc instanceof IOException)) {
            String message = exc.getMessage();
            if (message != null) {
                Matcher matcher = STATUS_CODE_PATTERN.matcher(message);
                if (matcher.find()) {
                    try {
                        httpResponse.statusCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception unused) {
                    }
                }
            }
        }
        if (exc instanceof SocketTimeoutException) {
            httpResponse.code = NetworkError.TIMEOUT_ERROR.errorCode;
            httpResponse.body = NetworkError.TIMEOUT_ERROR.msg;
        } else {
            httpResponse.code = NetworkError.UNKNOWN_ERROR.errorCode;
            StringBuilder sb = new StringBuilder();
            sb.append(NetworkError.UNKNOWN_ERROR.msg);
            // A separator is appended, then the full stack trace, so callers get the cause in the
            // body text.
            sb.append(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 43));
            sb.append(ExceptionUtils.stackTraceOf(exc));
            httpResponse.body = sb.toString();
        }
        if (FrameworkConfig.isDebug) {
            Log2.printStackTraceOnly(exc);
        }
    }

    /**
     * Unlike the other request methods, this one never adds the common headers. Each callback on
     * the anonymous builder appends a part at once. With a null adHttpBodyBuilder or no parts
     * added, OkHttp's MultipartBody.Builder.build throws IllegalStateException, which ends up as
     * an error response.
     */
    public static HttpResponse doPost(String str, Map<String, String> map, AdHttpBodyBuilder adHttpBodyBuilder) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            final MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (adHttpBodyBuilder != null) {
                adHttpBodyBuilder.buildFormData(new AdHttpFormDataBuilder() { // from class: com.kwad.sdk.core.network.http.OkHttpUtils.1
                    @Override // com.kwad.sdk.export.proxy.AdHttpFormDataBuilder
                    public final void addFormDataPart(String str2, String str3, String str4, byte[] bArr) {
                        // The arguments are the field name, the file name, the content type string
                        // and the raw bytes. MediaType.parse returns null for a malformed type,
                        // and the part is then sent without a Content-Type.
                        type.addFormDataPart(str2, str3, RequestBody.create(MediaType.parse(str4), bArr));
                    }

                    @Override // com.kwad.sdk.export.proxy.AdHttpFormDataBuilder
                    public final void addFormDataPart(String str2, String str3) {
                        type.addFormDataPart(str2, str3);
                    }
                });
            }
            MultipartBody build = type.build();
            Request.Builder post = new Request.Builder().url(str).post(build);
            addHeaders(post, map);
            Response execute = getClient().newCall(post.build()).execute();
            httpResponse.code = execute.code();
            httpResponse.statusCode = httpResponse.code;
            httpResponse.body = readResponseBody(execute);
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Removing before adding makes each caller value replace any earlier header of that name
     * instead of adding a second one. A null value, or a name or value that OkHttp rejects,
     * throws, and that header is then skipped.
     */
    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> map) {
        if (builder == null || map == null || map.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry != null) {
                try {
                    builder.removeHeader(entry.getKey());
                    builder.addHeader(entry.getKey(), entry.getValue());
                } catch (Exception unused) {
                }
            }
        }
    }

    private static void setJsonBody(Request.Builder builder, JSONObject jSONObject) {
        // The whole JSON object is serialised with toString and sent as the POST body.
        builder.post(RequestBody.create(MediaType.parse(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 121)), jSONObject.toString()));
    }

    /**
     * Every value of the checked header is compared case-insensitively. readLine drops line
     * terminators, so a body of "a\nb" comes back as "ab". The readers and streams are closed in
     * finally whether reading succeeds or throws.
     */
    private static String readResponseBody(Response response) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        InputStream gZIPInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = response.body().byteStream();
            boolean z = false;
            List<String> headers = response.headers(StringDecoder.decodeString(new byte[]{83, 60, 80, 41, 68, 20, 114, -12, -111, -109, -62, 52, 24, 59, 55, -57}, 226));
            if (headers != null) {
                for (String str : headers) {
                    if (StringDecoder.decodeString(new byte[]{}, 6).equalsIgnoreCase(str)) {
                        z = true;
                        break;
                    }
                }
            }
            InputStream source;
            if (z) {
                // The GZIPInputStream constructor reads the gzip header at once and throws an
                // IOException if the data is not gzip. That exception reaches the caller, so the
                // request methods report it through handleError.
                gZIPInputStream = new GZIPInputStream(inputStream);
                source = gZIPInputStream;
            } else {
                source = inputStream;
            }
            inputStreamReader = new InputStreamReader(source, DEFAULT_CHARSET);
            // A buffer size of 8 chars makes the reader refill very often, but it does not change
            // the result.
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return sb.toString();
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * The listener is told that the response started before any byte is read. Progress reports the
     * running count of bytes after decompression next to the Content-Length header, which counts
     * the compressed bytes when the body is gzipped.
     */
    private static boolean copyResponseToStream(Response response, OutputStream outputStream, long j, AdHttpResponseListener adHttpResponseListener) throws IOException {
        InputStream inputStream = null;
        InputStream gZIPInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            inputStream = response.body().byteStream();
            List<String> headers = response.headers(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 114));
            long parseContentLength = parseContentLength(response);
            boolean z = false;
            if (headers != null) {
                for (String str : headers) {
                    if (StringDecoder.decodeString(new byte[]{}, 77).equalsIgnoreCase(str)) {
                        z = true;
                        break;
                    }
                }
            }
            InputStream source;
            if (z) {
                gZIPInputStream = new GZIPInputStream(inputStream);
                source = gZIPInputStream;
            } else {
                source = inputStream;
            }
            bufferedInputStream = new BufferedInputStream(source);
            // Bytes are read in chunks of at most 1024.
            byte[] bArr = new byte[1024];
            long j2 = 0;
            // j > 0: read until more than j bytes arrived, without writing them out;
            // j < 0: copy the whole body to the stream until the listener asks to stop
            if (j > 0) {
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j2 += read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, j2, parseContentLength);
                    // For example, with j = 1500 and full chunks, the counts go 1024 and then
                    // 2048, and reading stops after the second chunk.
                    if (j2 > j) {
                        break;
                    }
                }
            } else if (j < 0) {
                // With a null outputStream the body is still read to the end and counted, but not
                // written anywhere.
                bufferedOutputStream = outputStream != null ? new BufferedOutputStream(outputStream) : null;
                while (true) {
                    int read2 = bufferedInputStream.read(bArr);
                    if (read2 == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(bArr, 0, read2);
                    }
                    j2 += read2;
                    // The listener returning true stops the copy early, and the method still
                    // returns true. In the j > 0 branch its return value is ignored.
                    if (AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, j2, parseContentLength)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    // Buffered bytes are pushed to the caller's stream here, before finally closes
                    // anything.
                    bufferedOutputStream.flush();
                }
            }
            return true;
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            // BufferedOutputStream.close also closes the stream it wraps, so a caller's
            // outputStream is closed here after a copy with j < 0.
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(gZIPInputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }
}
