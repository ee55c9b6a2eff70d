/*
 * Holds the fields of a payment request and its outcome, and converts them to and from a flat
 * string map. The map constructor matches each key against decoder-produced key strings and routes
 * it to a typed setter, parsing numbers where needed; unrecognised keys land in extras. toMap goes
 * the other way, writing every fixed field as a string and then copying extras on top.
 * applyPayParams copies just the pay type and attribute from another instance.
 */
package app.pay;

import app.codec.strings.StringDecoder;

import com.mv.bl.AlipayConstant;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {


    /**
     * Defaults hold for any field the map leaves unset. errorCode starts at -4, which matches none
     * of the preset cases in setErrorCode, so errorDesc stays empty.
     */
    private int environment = 1;

    private int payType = 0;

    /**
     * No setter or constructor key exists for this field; within this class only applyPayParams
     * changes it, so a map-built instance keeps -1.
     */
    private int payAttribute = -1;

    private String appId = "";


    private int retryCount = 0;

    private String notifyUrl = "";


    private String orderId = "";


    private int errorCode = -4;


    private String errorMessage = "";


    private String errorDesc = "";

    private String extra = "";

    private int payStatus = 0;


    private float amount = 0;

    private float discount = 1;

    private String title = "";

    private String body = "";


    /**
     * Holds keys the map constructor did not recognise plus anything added through putExtra; toMap
     * writes them back out.
     */
    private HashMap<String, String> extras = new HashMap<>();


    public SdkConfig() {

    }

    /**
     * Entries with a null key or value are skipped. Numeric values go through Integer.parseInt or
     * Float.parseFloat, so a value such as "abc" throws NumberFormatException and aborts
     * construction. HashMap iteration order is unspecified, so if the map holds both the
     * error-code and error-description keys, the final errorDesc depends on which comes last,
     * because setErrorCode overwrites it for codes -1 to -3.
     */
    public SdkConfig(HashMap<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            String key = e.getKey();
            String val = e.getValue();
            if (key == null || val == null) continue;
            // The first matching branch wins; a key matching none falls through to putExtra.
            if (key.equals(StringDecoder.decodeString(new byte[]{}, 73))) {
                setBody(val);
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 130))) {
                setErrorMessage(val);
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 59))) {
                setErrorDesc(val);
            } else if (key.equals(AlipayConstant.decodeString(new byte[]{}, 92))) {
                setErrorCode(Integer.parseInt(val));
            } else if (key.equals(AlipayConstant.decodeString(new byte[]{}, 46))) {
                setNotifyUrl(val);
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 114))) {
                setOrderId(val);
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 183))) {
                setPayType(Integer.parseInt(val));
            } else if (key.equals(AlipayConstant.decodeString(new byte[]{}, 149))) {
                setPayStatus(Integer.parseInt(val));
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 203))) {
                setAmount(Float.parseFloat(val));
            } else if (key.equals(AlipayConstant.decodeString(new byte[]{}, 135))) {
                setTitle(val);
            } else if (key.equals(AlipayConstant.decodeString(new byte[]{}, 238))) {
                setAppId(val);
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 212))) {
                setDiscount(Float.parseFloat(val));
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 70))) {
                setExtra(val);
            } else if (key.equals(StringDecoder.decodeString(new byte[]{}, 28))) {
                setRetryCount(Integer.parseInt(val));
            } else if (key.equals(AlipayConstant.decodeString(new byte[]{}, 167))) {
                setEnvironment(Integer.parseInt(val));
            } else {
                putExtra(key, val);
            }
        }
    }


    /**
     * Uses an anonymous HashMap subclass whose initialiser reads the request's getters once, at
     * construction.
     */
    public static HashMap<String, String> toMap(SdkConfig request) {
        HashMap<String, String> map = new HashMap<String, String>() {
            {
                // String.valueOf turns a null appId or notifyUrl into the text "null", while
                // orderId, title and body are put as they are and may stay null.
                put(StringDecoder.decodeString(new byte[]{}, 57), String.valueOf(request.getEnvironment()));
                put(AlipayConstant.decodeString(new byte[]{}, 220), String.valueOf(request.getPayType()));
                put(StringDecoder.decodeString(new byte[]{}, 14), String.valueOf(request.getPayAttribute()));
                put(StringDecoder.decodeString(new byte[]{}, 196), String.valueOf(request.getAppId()));
                put(StringDecoder.decodeString(new byte[]{}, 136), String.valueOf(request.getRetryCount()));
                put(StringDecoder.decodeString(new byte[]{}, 8), String.valueOf(request.getNotifyUrl()));
                put(AlipayConstant.decodeString(new byte[]{}, 83), request.getOrderId());
                put(StringDecoder.decodeString(new byte[]{}, 238), String.valueOf(request.getErrorCode()));
                put(StringDecoder.decodeString(new byte[]{}, 50), request.getErrorMessage());
                put(StringDecoder.decodeString(new byte[]{}, 197), String.valueOf(request.getErrorDesc()));
                put(StringDecoder.decodeString(new byte[]{}, 189), request.getExtra());
                put(AlipayConstant.decodeString(new byte[]{}, 95), String.valueOf(request.getPayStatus()));
                put(StringDecoder.decodeString(new byte[]{}, 213), String.valueOf(request.getAmount()));
                put(AlipayConstant.decodeString(new byte[]{}, 113), String.valueOf(request.getDiscount()));
                put(AlipayConstant.decodeString(new byte[]{}, 99), request.getTitle());
                put(AlipayConstant.decodeString(new byte[]{}, 160), request.getBody());
            }
        };
        // Extras are copied after the fixed fields, so an extra whose key equals a fixed key
        // replaces that value; null or empty keys and null values are dropped.
        for (Map.Entry<String, String> entry : request.getExtras().entrySet()) {
            String k = entry.getKey();
            String value = entry.getValue();
            if (k != null && !k.equals("") && value != null) {
                map.put(k, value);
            }
        }

        return map;
    }

    public String getAppId() {
        return appId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    // Codes -1 to -3 also set a preset error description
    public void setErrorCode(int code) {
        this.errorCode = code;
        // For example, setErrorCode(-2) stores -2 and replaces errorDesc, while setErrorCode(5)
        // stores 5 and keeps any earlier description.
        switch (code) {
            case -1: {
                this.errorDesc = StringDecoder.decodeString(new byte[]{}, 226);
                return;
            }
            case -2: {
                this.errorDesc = AlipayConstant.decodeString(new byte[]{}, 72);
                return;
            }
            case -3: {
                this.errorDesc = StringDecoder.decodeString(new byte[]{}, 8);
                return;
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public float getAmount() {
        return amount;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    public int getPayType() {
        return payType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getExtra() {
        return extra;
    }


    public String getBody() {
        return body;
    }

    public int getEnvironment() {
        return environment;
    }

    public float getDiscount() {
        return discount;
    }


    /**
     * Returns the live map, so changes made through it show up in later toMap calls.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * Null keys or values are stored here, but toMap skips them.
     */
    public void putExtra(String k, String val) {
        extras.put(k, val);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }


    public void setAmount(float amount) {
        this.amount = amount;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }


    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }


    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Unlike setErrorMessage, setExtra and setErrorDesc, this setter and those for title, body,
     * appId and notifyUrl store null as given.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null becomes "", so getErrorMessage does not return null after this call.
     */
    public void setErrorMessage(String errMsg) {
        this.errorMessage = errMsg == null ? "" : errMsg;
    }

    public void setExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }

    public void setErrorDesc(String desc) {
        this.errorDesc = desc == null ? "" : desc;
    }

    /**
     * Every other field, including amount and error state, is left unchanged; a null params throws
     * NullPointerException.
     */
    public void applyPayParams(SdkConfig params) {
        this.payType = params.getPayType();
        this.payAttribute = params.getPayAttribute();
    }


}
