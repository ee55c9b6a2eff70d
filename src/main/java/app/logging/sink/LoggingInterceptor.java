/*
 * OkHttp interceptor that can merge preset headers into each request. When debug is on and the
 * level isn't NONE, it also logs request and response through AdLogger. It keeps a reference to
 * its Builder, so later changes to headers, level or texts still apply, while debug is copied once
 * at construction. Content subtypes decide whether bodies are logged. A logged response body is
 * read in full and replaced by the string AdLogger.formatBody returns.
 */
package app.logging.sink;

import android.text.TextUtils;

import app.text.decoder.ByteStringDecoder;

import com.mv.bl.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    /**
     * The builder itself, read again on every intercept call.
     */
    private Builder config;

    /**
     * Copied at construction; later setDebug calls on the builder don't change this instance.
     */
    private boolean debug;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // buildHeaders builds a fresh Headers on each call. Preset headers go in first, then each
        // original name is re-added with headers.get(name), which yields that name's last value.
        // So a request with Accept: a and Accept: b plus preset X: 1 ends with X: 1 and Accept: b.
        // A name set in both places keeps both values.
        if (config.buildHeaders().size() > 0) {
            final Headers headers = request.headers();
            Iterator<String> iterator = headers.names().iterator();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.headers(config.buildHeaders());
            String name;
            while (iterator.hasNext()) {
                name = iterator.next();
                requestBuilder.addHeader(name, headers.get(name));
            }
            request = requestBuilder.build();
        }

        // Without debug, or at level NONE, the request proceeds with no logging and the response
        // is returned untouched.
        if (!debug ||
                config.getLogger() == Level.NONE) {
            return chain.proceed(request);
        }

        String requestSubtype;
        RequestBody requestBody = request.body();
        MediaType contentType = requestBody != null ? requestBody.contentType() : null;
        requestSubtype = contentType != null ? contentType.subtype() : null;

        // Subtypes containing any of the four strings get logBodyRequest; others, and requests
        // lacking a body or content type, get logRequest.
        if (requestSubtype != null &&
                (requestSubtype.contains(ByteStringDecoder.decode(new byte[]{}, 36))
                        || requestSubtype.contains(StringDecoder.decodeString(new byte[]{}, 226))
                        || requestSubtype.contains(StringDecoder.decodeString(new byte[]{}, 233))
                        || requestSubtype.contains(StringDecoder.decodeString(new byte[]{}, 176)))) {
            AdLogger.logBodyRequest(config, request);
        } else {
            AdLogger.logRequest(config, request);
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> segments = new ArrayList<>();
        // A set tag must be a Request or the cast throws ClassCastException; without a tag the
        // logged segments list stays empty.
        if (request.tag() != null) {
            segments = ((Request) request.tag()).url().encodedPathSegments();
        }
        // Time spans the downstream call and the segment lookup, truncated to whole milliseconds:
        // 1,250,400,000 ns becomes 1250 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        String headers = response.headers().toString();
        int code = response.code();
        boolean isSuccess = response.isSuccessful();

        ResponseBody responseBody = response.body();
        contentType = responseBody.contentType();
        String responseSubtype = contentType != null ? contentType.subtype() : null;
        // Matching subtypes have their body logged and replaced; all others get logResponse and
        // the original response is returned.
        if (responseSubtype != null && (responseSubtype.contains(ByteStringDecoder.decode(new byte[]{}, 150))
                || responseSubtype.contains(StringDecoder.decodeString(new byte[]{}, 83))
                || responseSubtype.contains(ByteStringDecoder.decode(new byte[]{}, 130))
                || responseSubtype.contains(StringDecoder.decodeString(new byte[]{}, 166)))) {
            String bodyString;
            ResponseBody body = null;
            try {
                // string() reads and closes the body, so a new body is built from the formatted
                // text and downstream code reads that text, not the original bytes.
                bodyString = AdLogger.formatBody(responseBody.string());
                AdLogger.logResponseBody(config, tookMs, isSuccess, code, headers, bodyString, segments);
                body = ResponseBody.create(contentType, bodyString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response.newBuilder().body(body).build();
        } else {
            AdLogger.logResponse(config, tookMs, isSuccess, code, headers, segments);
            return response;
        }
    }

    /**
     * Private; instances come from Builder.build2.
     */
    private LoggingInterceptor(Builder b) {
        config = b;
        debug = Builder.isDebug(b);
    }

    /**
     * Mutable settings, kept by reference in every interceptor built from it.
     */
    public static class Builder {
        /**
         * Static, so setDefaultText on any builder changes the fallback text for all builders.
         */
        private static String defaultText = StringDecoder.decodeString(new byte[]{}, 88);

        private String requestText;
        private String responseText;
        private LogSink sink;
        private Level logger = Level.DEFAULT;
        private int type = android.util.Log.INFO;
        private boolean debug;

        /**
         * addHeader uses set, so repeating a name replaces its earlier value instead of adding
         * one.
         */
        private Headers.Builder headersBuilder = new Headers.Builder();

        public static boolean isDebug(Builder b) {
            return b.debug;
        }

        public LogSink getSink() {
            return sink;
        }

        /**
         * A null or empty request or response text falls back to the shared defaultText.
         */
        public String getLogText(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestText) ? defaultText : requestText;
            }
            return TextUtils.isEmpty(responseText) ? defaultText : responseText;
        }

        public Builder setResponseText(String responseText) {
            this.responseText = responseText;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headersBuilder.set(name, value);
            return this;
        }

        /**
         * Each call makes a new interceptor that shares this builder.
         */
        public LoggingInterceptor build2() {
            return new LoggingInterceptor(this);
        }

        public Builder setSink(LogSink sink) {
            this.sink = sink;
            return this;
        }

        public Builder setRequestText(String requestText) {
            this.requestText = requestText;
            return this;
        }

        public int getType() {
            return type;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Level getLogger() {
            return logger;
        }

        public Builder setLogger(Level log) {
            this.logger = log;
            return this;
        }

        /**
         * An instance method that writes the static field, affecting every builder.
         */
        public Builder setDefaultText(String defaultText) {
            Builder.defaultText = defaultText;
            return this;
        }

        public Headers buildHeaders() {
            return headersBuilder.build();
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
