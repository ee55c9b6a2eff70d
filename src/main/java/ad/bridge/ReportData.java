package ad.bridge;

import com.mv.bl.StringDecoder;

import app.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    public String sessionId;
    public String userId;
    public String platform;
    public String token;

    private String tag;
    private String detail;
    private String message;
    private int priority;

    public ReportData(String sessionId, String userId, String platform, String token) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.platform = platform;
        this.token = token;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeString(new byte[]{}, 110), this.priority);
            json.put(StringDecoder.decodeString(new byte[]{}, 128), this.tag);
            json.put(TextDecoder.decode(new byte[]{}, 242), this.detail);
            json.put(TextDecoder.decode(new byte[]{}, 61), this.message);
            json.put(TextDecoder.decode(new byte[]{}, 186), this.sessionId);
            json.put(TextDecoder.decode(new byte[]{}, 76), this.userId);
            json.put(StringDecoder.decodeString(new byte[]{}, 20), this.platform);
            json.put(StringDecoder.decodeString(new byte[]{}, 135), this.token);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setDetails(String tag, String detail, String message, int priority) {
        this.tag = tag;
        this.detail = detail;
        this.message = message;
        this.priority = priority;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getSessionId() { return this.sessionId; }
    public String getTag() { return this.platform; }
    public String getMessage() { return this.tag; }
    public String getToken() { return this.token; }
}
