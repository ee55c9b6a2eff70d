/*
 * Holds timeouts and extra headers for HttpApi; the headers are copied into each Headers object
 * that HttpApi.buildHeaders produces.
 */
package app.net.http;

import app.strings.lib.core.decode.TextDecoder;

import com.mv.bl.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestConfig {
    /**
     * All three timeouts default to 60; the timeout setters return this so calls can be chained.
     */
    public int readTimeout = 60;
    /**
     * LinkedHashMap keeps insertion order, so buildHeaders emits headers in the order they were
     * added.
     */
    public Map<String,String> headers = new LinkedHashMap<>();// 请求头
    public int connectTimeout = 60;
    public int writeTimeout = 60;

    public RequestConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RequestConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    /**
     * Returns the live map, so changes made through it show up in later buildHeaders calls.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getHeader(String key){
        return headers.get(key);
    }

    public RequestConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * Null is ignored and the old map kept; otherwise the caller's map is stored by reference, not
     * copied, and becomes the map addHeader writes to.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null){
            this.headers = headers;
        }
    }

    public void addHeader(String key,String value){
        // put replaces any earlier value for the same key, so each name appears once in this map.
        headers.put(key,value);
    }

    @Override
    public String toString() {
        return TextDecoder.decode(new byte[]{}, 122) + readTimeout
                + TextDecoder.decode(new byte[]{}, 79) + headers
                + TextDecoder.decode(new byte[]{}, 202) + connectTimeout
                + StringDecoder.decodeString(new byte[]{}, 66)
                + writeTimeout + "}";
    }
}
