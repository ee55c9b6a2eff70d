/*
 * Writes a message to the Android info log, splitting it into 4000-character pieces so each piece
 * is logged separately.
 */
package ad.express;

import android.util.Log;

import com.mv.bl.TextDecoder;

import app.codec.text.strings.decode.StringDecoder;

public class LongLogger {
    /**
     * 打印较长的日志，超过4000个字符时分段打印
     */
    public static void logLong(final String tag,String msg)
    {
        // msg must be non-null, since its length is read here.
        if(msg.length() > 4000) {
            // For a 9000-character message, i takes 0, 4000 and 8000, and the last piece covers
            // characters 8000 to 9000. Each piece's tag has its offset appended.
            for (int i = 0; i < msg.length(); i += 4000) {
                if(i+4000<msg.length()) {
                    Log.i(tag + TextDecoder.decode(new byte[]{55}, 53) + i, msg.substring(i, i+4000));
                }
                else {
                    Log.i(tag + StringDecoder.decodeString(new byte[]{}, 195) + i, msg.substring(i, msg.length()));
                }
            }
        } else {
            // Short messages are logged under a fixed tag from StringDecoder instead of the tag
            // argument.
            Log.i(StringDecoder.decodeString(new byte[]{}, 170), msg);
        }
    }
}
