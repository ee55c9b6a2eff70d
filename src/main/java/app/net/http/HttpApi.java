/*
 * Wraps the shared HttpClientManager singleton with GET, form, JSON and plain-body POST helpers.
 * Blocking methods return an HttpResponse. The Async variants either hand the work to the
 * manager's own async calls, or run the blocking method on TaskExecutor and deliver the result on
 * the main thread through Callback2. JSON, text and string posts all go through execute, which
 * logs the URL and body before sending. postForm and the GET paths call the manager directly. The
 * RequestConfig held here is read by buildHeaders and exposed by getConfig.
 */
package app.net.http;

import android.text.TextUtils;
import android.util.Log;

import sdk.base.lib.common.task.TaskExecutor;
import app.util3.MainThreadRunner;
import app.strings.lib.core.decode.TextDecoder;

import com.mv.bl.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpApi {
    private OkHttpClient client;
    /**
     * The no-argument constructor starts from a default RequestConfig; the other constructor keeps
     * the caller's instance.
     */
    private RequestConfig config;

    public HttpApi(){
        config = new RequestConfig();
        initClient();
    }

    public HttpApi(RequestConfig config){
        this.config = config;
        initClient();
    }

    // 只确保HttpClientManager已初始化，返回值不保存
    private void initClient(){
        HttpClientManager.getInstance();
    }

    //构建get请求参数
    public static String buildUrl(String url, Map<String, String> params) {
        // Null or empty params both leave the URL unchanged, because an empty map never enters the
        // loop.
        if (params == null) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The string decoded for 159 starts the first pair only when the URL does not already
            // contain it; otherwise every pair, the first included, gets the 103 joiner. Example:
            // URL u with pairs a=1 and b=2 gives u + [159] + a + [194] + 1 + [103] + b + [234] +
            // 2. Keys and values are appended as given, in the map's iteration order.
            if (isFirst && !url.contains(TextDecoder.decode(new byte[]{}, 159))) {
                builder.append(TextDecoder.decode(new byte[]{}, 159)).append(entry.getKey()).append(StringDecoder.decodeString(new byte[]{}, 194)).append(entry.getValue());
                isFirst = false;
            } else {
                // 其余参数
                builder.append(TextDecoder.decode(new byte[]{}, 103)).append(entry.getKey()).append(StringDecoder.decodeString(new byte[]{}, 234)).append(entry.getValue());
            }
        }
        return builder.toString();
    }

    private HttpResponse execute(String url, RequestBody body){
        // body must be non-null because its toString is logged; the manager's response is returned
        // directly, so this blocks the calling thread until postBodyText returns.
        String logStr = StringDecoder.decodeString(new byte[]{}, 198) + url + StringDecoder.decodeString(new byte[]{}, 50) + body.toString();
        Log.i(StringDecoder.decodeString(new byte[]{}, 150), logStr);
        return HttpClientManager.getInstance().postBodyText(url, body);
    }

    public Headers buildHeaders(){
        Headers.Builder builder = new Headers.Builder();
        for(String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }
        // Added after the configured headers; Headers.Builder.add appends rather than replaces, so
        // a configured header with the same name is kept alongside this one.
        builder.add(StringDecoder.decodeString(new byte[]{}, 133), StringDecoder.decodeString(new byte[]{}, 40));
        return builder.build();
    }

    /**
     * Receives the finished HttpResponse; every wrapper below skips the call when the callback is
     * null.
     */
    public interface Callback2 {
        void onResponse(HttpResponse response);
    }

    public RequestConfig getConfig(){
        return config;
    }

    public HttpResponse get2(String url) {
        return getWithParams(url,null);
    }

    public void getWithParamsAsync(String url, Map<String, String> params, Callback2 callback) {
        // The query is built here with buildUrl, and getAsync then passes null params to the
        // manager.
        getAsync(buildUrl(url,params), callback);
    }

    public HttpResponse getWithParams(String url, Map<String, String> params) {
        HttpResponse response;
        try {
            response = HttpClientManager.getInstance().getTextWithParams(url,params);
        } catch (Exception e) {
            // Any exception yields a default HttpResponse (code 500, empty text), so callers never
            // see the exception and must check the code instead.
            response = new HttpResponse();
        }
        return response;
    }

    public HttpResponse postForm(String url, Map<String, String> params){
        if (params == null){
            params = new HashMap<>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> post : params.entrySet()) {
            String key = post.getKey();
            String value = post.getValue();
            //这里对key和value判断是否为空，如果不为空则添加到FormBody中
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                // TextUtils.isEmpty is also true for null, so pairs with a null key or value are
                // dropped silently.
                builder.add(key, value);
            }
        }
        // Sent straight to the manager, so unlike the JSON and text posts it is not logged by
        // execute.
        return HttpClientManager.getInstance().postBodyText(url, builder.build());
    }

    public void postFormAsync(final String url, final Map<String, String> params, final Callback2 callback){
        // postForm runs on a TaskExecutor thread and its result is handed to the main thread; the
        // request is still sent when callback is null.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postForm(url, params);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null){
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void enqueuePostJson(String url, String json, HttpApi.Callback2 callback) {
        // The manager drives this request itself; the wrapper only guards against a null callback,
        // and the thread it runs on is decided by the manager.
        HttpClientManager.getInstance().postBodyAsync(url, json, new Callback2() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback!=null) {
                    callback.onResponse(response);
                }
            }
        }, "");
    }

    public void postJsonAsync(String url, String json,Callback2 callback){
        // Same pattern as postFormAsync but with postJson, so this request also passes through
        // execute's logging.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = postJson(url,json);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null){
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void postMapJsonAsync(String url, Map<String, String> map, Callback2 callback){
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // postMap serialises the map to a JSON object before posting.
                final HttpResponse response = postMap(url,map);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null){
                            callback.onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public HttpResponse postJson(String url, String json){
        return execute(url,RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 73)), json));
    }

    public HttpResponse postText(String url, String text){
        // text.getBytes() encodes with the platform default charset, and a null text throws before
        // execute is reached.
        return execute(url,RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 124)), text.getBytes()));
    }

    public HttpResponse postMap(String url, Map<String, String> map){
        // Each map value becomes a JSON string member; the body is sent with postJson's media
        // type.
        return postJson(url, new JSONObject(map).toString());
    }

    public HttpResponse postString(String url, String text){
        return execute(url,RequestBody.create(MediaType.parse(StringDecoder.decodeString(new byte[]{}, 92)), text));
    }

    public void getAsync(String url, HttpApi.Callback2 callback) {
        // The URL must already carry its query, for example from buildUrl, because params are
        // passed as null.
        HttpClientManager.getInstance().getAsync(url, null, new Callback2() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback!=null) {
                    callback.onResponse(response);
                }
            }
        }, "");
    }
}
