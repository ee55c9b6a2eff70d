/*
 * Callback that receives a String and an Integer. It also carries two mode constants, 1 and 2, and
 * four string keys that are decoded when the interface initializes.
 */
package app.feature.core.common.bridge;

import com.mv.bl.StringDecoder;

import app.common.util.text.codec.TextDecoder;
import io.reactivex.rxjava3.functions.BiConsumer;

public interface EventCallback extends BiConsumer<String, Integer> {

    public final static Keys INSTANCE = Keys.INSTANCE;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    String KEY_PRIMARY = StringDecoder.decodeString(new byte[]{}, 13);
    String KEY_SECONDARY = TextDecoder.decode(new byte[]{}, 97);
    String KEY_TERTIARY = TextDecoder.decode(new byte[]{}, 193);
    String KEY_QUATERNARY = TextDecoder.decode(new byte[]{}, 160);

    /**
     * Holder with its own copies of the mode constants and four keys. Its strings come from
     * different decode calls than the interface-level keys, so the two sets need not be equal.
     */
    public final static class Keys {

        public final static EventCallback.Keys INSTANCE = new EventCallback.Keys();
        public final static String KEY_PRIMARY = TextDecoder.decode(new byte[]{}, 104);
        public final static String KEY_SECONDARY = TextDecoder.decode(new byte[]{}, 194);
        public final static String KEY_TERTIARY = StringDecoder.decodeString(new byte[]{}, 48);
        public final static String KEY_QUATERNARY = StringDecoder.decodeString(new byte[]{}, 195);
        public final static int MODE_ONE = 1;
        public final static int MODE_TWO = 2;
        private Keys() {
        }
    }
}
