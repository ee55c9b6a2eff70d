/*
 * Wraps one shared OkHttp client to send GET and POST requests, either blocking or queued.
 * Blocking methods build a Request, run it on the calling thread and copy the status code, message
 * and body (as bytes or text) into a new HttpResponse, which is returned even when the call
 * throws. Queued methods attach a caller tag and report through Callback2 on OkHttp's callback
 * thread, using unsetCode as the status when no HTTP response arrived. GET variants add query
 * parameters through buildUrl, while POST helpers wrap bytes, strings or form fields into a
 * RequestBody and hand it to postBodyRaw, postBodyText or enqueuePost. cancelByTag then uses those
 * tags to cancel matching calls in the client's dispatcher.
 */
package app.net.http;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.net.http.HttpApi.Callback2;
import app.util.text.TextDecoder;
import app.util3.LogHelper;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    /**
     * Created lazily by getInstance and shared by every caller, so all requests go through one
     * OkHttpClient and one dispatcher, which is the dispatcher cancelByTag searches.
     */
    private static HttpClientManager instance;
    /**
     * Held only while the singleton is being created; request methods never take it.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private OkHttpClient client;

    /**
     * Supplies the timeout values that the constructor reads in seconds.
     */
    private RequestConfig config;

    private static String TAG = "HttpClientManager";

    public static String getTag() {
        return TAG;
    }

    /**
     * Status placed in HttpResponse by the queued failure handlers when the request produced no
     * HTTP response; -1 cannot match a real HTTP status, since those are three-digit positive
     * numbers.
     */
    public static int unsetCode = -1;

    private HttpClientManager() {
        try {
            config = new RequestConfig();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Proxy.NO_PROXY makes every connection go direct, ignoring any system or Wi-Fi proxy
            // setting.
            client = builder.connectTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (Exception ex) {
        }
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each building a separate client.
     */
    public static HttpClientManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    // Appends the given parameters to the url.
    private String buildUrl(String url, Map<String, String> paramMap) {
        String modifiedUrl = url;
        boolean isFirstParam = true;
        if (paramMap != null) {
            StringBuilder stringBuilder = new StringBuilder(url);
            for (HashMap.Entry<String, String> entry : paramMap.entrySet()) {
                if (isFirstParam && !url.contains(TextDecoder.decode(new byte[]{}, 45))) {
                    isFirstParam = false;
                    stringBuilder.append(TextDecoder.decode(new byte[]{}, 28));
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append(TextDecoder.decode(new byte[]{}, 81));
                    stringBuilder.append(entry.getValue());
                    // Skips the general append below, so the first entry is not written a second
                    // time.
                    continue;
                }
                stringBuilder.append(TextDecoder.decode(new byte[]{}, 130));
                stringBuilder.append(entry.getKey());
                stringBuilder.append(TextDecoder.decode(new byte[]{}, 250));
                stringBuilder.append(entry.getValue());
            }
            modifiedUrl = stringBuilder.toString();
        }
        return modifiedUrl;
    }

    /**
     * Blocks until the response body is read. Fields are filled one by one, so if reading the body
     * throws, the returned object keeps the code and message but has no data. If execute itself
     * throws, none of the fields are set.
     */
    public HttpResponse postBodyRaw(String url, RequestBody body) {
        LogHelper.debugPlain(TAG, StringDecoder.getString(new byte[]{}, 11) + url + TextDecoder.decode(new byte[]{}, 189) + body.toString());

        HttpResponse httpResponse = new HttpResponse();
        Request request = new Request.Builder().url(url).post(body).build();

        try {
            // execute() runs the request on the calling thread; Android rejects network I/O on the
            // main thread, so callers must be on a worker thread.
            Response response = client.newCall(request).execute();
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            // bytes() reads the whole body into memory and closes it.
            httpResponse.setData(response.body().bytes());
        } catch (Exception ex) {
            LogHelper.warnWithThrowable(TAG, ex.getMessage());
        }
        return httpResponse;
    }

    /**
     * Same flow as postBodyRaw, but string() decodes the body using the charset from the response
     * Content-Type, falling back to UTF-8.
     */
    public HttpResponse postBodyText(String url, RequestBody body) {
        LogHelper.debugPlain(TAG, StringDecoder.getString(new byte[]{}, 191) + url + TextDecoder.decode(new byte[]{}, 30) + body.toString());

        HttpResponse httpResponse = new HttpResponse();
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            Response response = client.newCall(request).execute();
            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setText(response.body().string());
        } catch (Exception ex) {
            LogHelper.warnWithThrowable(TAG, ex.getMessage());
        }
        return httpResponse;
    }

    /**
     * Returns at once. The tag lets cancelByTag find the call later. If callback is null, the
     * response body is never read and the result is dropped. Each call gets its own HttpResponse,
     * filled on the dispatcher thread.
     */
    private void enqueuePost(String url, RequestBody body, final Callback2 callback, String tag) {
        LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 157) + url + StringDecoder.getString(new byte[]{}, 69) + body.toString());

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag(tag)
                    .build();

            final HttpResponse httpResponse = new HttpResponse();
            // Both callbacks run on an OkHttp background thread, so Callback2 implementations must
            // switch threads themselves before touching UI.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 98) + e.toString());
                    if (callback != null) {
                        httpResponse.setCode(unsetCode);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogHelper.debugPlain(TAG, StringDecoder.getString(new byte[]{}, 195) + response.toString());
                    if (callback != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        // If string() throws, the exception leaves onResponse before
                        // callback.onResponse is reached, so the caller is not notified.
                        httpResponse.setText(response.body().string());
                        callback.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Queued GET whose text body is delivered through callback. Query parameters are added by
     * buildUrl.
     */
    public void getAsync(String url, Map<String, String> paramMap, final Callback2 callback, String tag) {

        try {
            // URL building sits inside the try, so an invalid URL rejected by Request.Builder.url
            // is only printed, and callback is never invoked.
            String modifiedUrl = buildUrl(url, paramMap);

            Request request = new Request.Builder()
                    .url(modifiedUrl)
                    .tag(tag)
                    .get().build();

            final HttpResponse httpResponse = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 55) + e.toString());
                    if (callback != null) {
                        httpResponse.setCode(unsetCode);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogHelper.debugPlain(TAG, StringDecoder.getString(new byte[]{}, 139) + response.toString());
                    if (callback != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setText(response.body().string());
                        callback.onResponse(httpResponse);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getAsync, but also sets headers. header() replaces any earlier value with the same
     * name, so only one value per name is sent.
     */
    public void getAsyncWithHeaders(String url, Map<String, String> paramMap, Map<String, String> headerList, final Callback2 callback, String tag) {
        try {
            String modifiedUrl = buildUrl(url, paramMap);

            Request.Builder requestBuilder = new Request.Builder().url(modifiedUrl).tag(tag).get();

            if (headerList != null) {
                for (Map.Entry<String, String> pair : headerList.entrySet()) {
                    // Each header value is URL-encoded with the charset named by the decoded
                    // string. An unknown charset throws UnsupportedEncodingException, which the
                    // outer catch prints before anything is enqueued.
                    requestBuilder.header(pair.getKey(), URLEncoder.encode(pair.getValue(), TextDecoder.decode(new byte[]{}, 174)));
                }
            }
            Request request = requestBuilder.build();

            final HttpResponse httpResponse = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 68) + e.toString());

                    if (callback != null) {
                        httpResponse.setCode(unsetCode);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 201) + response.toString());
                    if (callback != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setText(response.body().string());
                        callback.onResponse(httpResponse);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getAsync, except the body reaches the callback as bytes through setData rather
     * than as text.
     */
    public void getAsyncBytes(String url, Map<String, String> paramMap, final Callback2 callback, String tag) {

        try {
            String modifiedUrl = buildUrl(url, paramMap);

            Request request = new Request.Builder()
                    .url(modifiedUrl)
                    .tag(tag)
                    .get().build();

            final HttpResponse httpResponse = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 221) + e.toString());

                    if (callback != null) {
                        httpResponse.setCode(unsetCode);
                        httpResponse.setMessage(e.getMessage());
                        callback.onResponse(httpResponse);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 217) + response.toString());
                    if (callback != null) {
                        httpResponse.setCode(response.code());
                        httpResponse.setMessage(response.message());
                        httpResponse.setData(response.body().bytes());
                        callback.onResponse(httpResponse);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HttpResponse postBytesRaw(String url, byte[] dataArray) {
        // MediaType.parse returns null for a string it cannot parse, and the body is then sent
        // without a Content-Type.
        RequestBody requestBody = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 19)), dataArray);
        return postBodyRaw(url, requestBody);
    }

    /**
     * Sends bytes like postBytesRaw, but uses a different media type and returns the body as text.
     */
    public HttpResponse postBytes(String url, byte[] dataArray) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.getString(new byte[]{}, 165)), dataArray);
        return postBodyText(url, requestBody);
    }

    /**
     * postBodyAsync and postTextAsync differ only in the media type given to the body.
     */
    public void postBodyAsync(String url, String body, final Callback2 callback, String tag) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 28)), body);
        enqueuePost(url, requestBody, callback, tag);
    }

    public void postTextAsync(String url, String body, Callback2 callback, String tag) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 236)), body);
        enqueuePost(url, requestBody, callback, tag);
    }

    /**
     * postText and postString both send a string body and differ only in media type.
     */
    public HttpResponse postText(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 191)), body);
        return postBodyText(url, requestBody);
    }

    public HttpResponse postString(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.getString(new byte[]{}, 41)), body);
        return postBodyText(url, requestBody);
    }

    /**
     * A null map produces an empty form. Entries whose name or value is null or empty are dropped,
     * so {a:"1", b:""} sends only a=1. FormBody handles the encoding of the fields.
     */
    public HttpResponse postForm(String url, Map<String, String> params) {
        Map<String, String> mapParams = (params == null ? new HashMap<String, String>() : params);

        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : mapParams.entrySet()) {
            String name = entry.getKey();
            String val = entry.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(val)) {
                builder.add(name, val);
            }
        }
        RequestBody formBody = builder.build();

        return postBodyText(url, formBody);
    }

    /**
     * Blocking GET returning raw bytes. No tag is set, so cancelByTag cannot find this call by
     * name.
     */
    public HttpResponse getRaw(String url, Map<String, String> params) {

        String modifiedUrl = buildUrl(url, params);

        // Built outside the try, so an invalid URL throws IllegalArgumentException to the caller
        // here, unlike the queued GET methods.
        Request request = new Request.Builder()
                .url(modifiedUrl)
                .get()
                .build();

        HttpResponse httpResponse = new HttpResponse();
        try {
            // A failure prints a stack trace and returns the HttpResponse with whatever fields
            // were set before it.
            Response response = client.newCall(request).execute();

            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setData(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return httpResponse;
    }

    /**
     * Passes a null map, so the url is requested unchanged.
     */
    public HttpResponse getText(String url) {
        return getTextWithParams(url, null);
    }

    /**
     * Blocking GET whose body is decoded as text. Like getRaw, an invalid URL throws to the
     * caller, while network and read errors are only printed.
     */
    public HttpResponse getTextWithParams(String url, Map<String, String> params) {

        String modifiedUrl = buildUrl(url, params);

        Request request = new Request.Builder()
                .url(modifiedUrl)
                .get()
                .build();

        HttpResponse httpResponse = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();

            httpResponse.setCode(response.code());
            httpResponse.setMessage(response.message());
            httpResponse.setText(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpResponse;
    }

    /**
     * Shortcut for getRaw with no query parameters.
     */
    public HttpResponse getRawDefault(String url) {
        return getRaw(url, null);
    }

    /**
     * A null or empty tag does nothing. Both running and waiting calls are checked, because an
     * enqueued call may not have started yet. A cancelled queued call reports through onFailure,
     * so its callback still gets unsetCode.
     */
    public void cancelByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    LogHelper.debugPlain(TAG, StringDecoder.getString(new byte[]{}, 164) + tag);
                }
            }
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    LogHelper.debugPlain(TAG, StringDecoder.getString(new byte[]{}, 46) + tag);
                }
            }
        }
    }

}
