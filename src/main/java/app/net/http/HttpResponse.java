/*
 * Mutable result holder returned by the HttpClientManager calls and handed to callers and
 * Callback2. Its defaults (code 500, empty text and message, timestamp 0, null data) are what a
 * failed getWithParams returns when it substitutes a fresh instance.
 */
package app.net.http;

import app.strings.lib.core.decode.TextDecoder;

public class HttpResponse {
    public String text = "";
    public byte[] data;
    /**
     * An instance that was never filled in therefore reports 500.
     */
    public int code = 500;
    public String message = "";
    public long timestamp = 0L;

    public void setText(String text) {
        this.text = text;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // data is left out of the string; text and message are wrapped in quotes.
        return TextDecoder.decode(new byte[]{}, 39) + text + "'"
                + TextDecoder.decode(new byte[]{}, 102) + code
                + TextDecoder.decode(new byte[]{}, 74) + timestamp
                + TextDecoder.decode(new byte[]{}, 110) + message + "'}";
    }
}
