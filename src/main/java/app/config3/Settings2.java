package app.config3;

import com.mv.bl.StringDecoder;

import app.codec.StringCodec;

import java.util.HashMap;

public class Settings2 {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_SECOND = 2;
    private final HashMap<String, String> map;

    public Settings2(HashMap<String, String> map) {
        this.map = map;
    }

    public String getFirstValue() {
        return getValue(StringCodec.decode(new byte[]{}, 73));
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public String getSecondValue() {
        return getValue(StringCodec.decode(new byte[]{}, 205));
    }

    public String getThirdValue() {
        return getValue(StringCodec.decode(new byte[]{}, 25));
    }

    public String getFourthValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 9));
    }

    public int getType() {
        if (getSecondValue().indexOf(StringDecoder.decode(new byte[]{}, 243)) > 0) {
            return TYPE_THIRD;
        }
        return TYPE_DEFAULT;
    }

    public String getFifthValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 21));
    }

    public String getSixthValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 239));
    }

    public String getSeventhValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 196));
    }

    public String getValue(String key) {
        String res = map.get(key);
        if (res == null) {
            return "";
        }

        return res;
    }

    public interface Callback2 {
        void onEntry(String key, String value);

        void onFirst(String value);

        void onSecond(String value);

        void onThird(String value);

        void onFourth(String value);

        void onFifth(String value);

        void onPair(String key, String value);
    }
}
