package app.logging.sink;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/** Writes the lines of {@link LoggingInterceptor} to the sink of its builder, as much as the level asks. */
class AdLogger {
    private static final String LINE = "────────────────────────────────────────";

    private AdLogger() {
    }

    static void logRequest(LoggingInterceptor.Builder config, Request request) {
        print(config, true, request.method() + " " + request.url());
        if (config.getLogger() != Level.BASIC) {
            print(config, true, request.headers().toString());
        }
        print(config, true, LINE);
    }

    static void logBodyRequest(LoggingInterceptor.Builder config, Request request) {
        print(config, true, request.method() + " " + request.url());
        if (config.getLogger() != Level.BASIC) {
            print(config, true, request.headers().toString());
        }
        if (config.getLogger() == Level.DEFAULT) {
            print(config, true, formatBody(bodyOf(request)));
        }
        print(config, true, LINE);
    }

    static void logResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccess, int code,
                            String headers, List<String> segments) {
        print(config, false, statusLine(tookMs, isSuccess, code, segments));
        if (config.getLogger() != Level.BASIC) {
            print(config, false, headers);
        }
        print(config, false, LINE);
    }

    static void logResponseBody(LoggingInterceptor.Builder config, long tookMs, boolean isSuccess, int code,
                                String headers, String body, List<String> segments) {
        print(config, false, statusLine(tookMs, isSuccess, code, segments));
        if (config.getLogger() != Level.BASIC) {
            print(config, false, headers);
        }
        if (config.getLogger() == Level.DEFAULT) {
            print(config, false, body);
        }
        print(config, false, LINE);
    }

    /** Indents a JSON object or array; any other text stays as it is. */
    static String formatBody(String body) {
        if (body == null) {
            return "";
        }
        String s = body.trim();
        try {
            if (s.startsWith("{")) {
                return new JSONObject(s).toString(3);
            }
            if (s.startsWith("[")) {
                return new JSONArray(s).toString(3);
            }
        } catch (Exception ignored) {
        }
        return body;
    }

    private static String statusLine(long tookMs, boolean isSuccess, int code, List<String> segments) {
        String path = segments == null || segments.isEmpty() ? "" : "/" + String.join("/", segments) + " ";
        return path + code + (isSuccess ? " OK" : " FAILED") + " (" + tookMs + "ms)";
    }

    private static String bodyOf(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    private static void print(LoggingInterceptor.Builder config, boolean isRequest, String text) {
        LogSink sink = config.getSink() != null ? config.getSink() : LogSink.DEFAULT;
        String tag = config.getLogText(isRequest);
        for (String line : text.split("\n")) {
            sink.log(config.getType(), tag, line);
        }
    }
}
