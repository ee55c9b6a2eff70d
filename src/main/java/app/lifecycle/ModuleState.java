/*
 * Holds a module's integer state and message, which start as 0 and the empty string. fillInfo
 * flattens them into a string map, and describe builds a fresh map and returns its toString form.
 */
package app.lifecycle;

import com.mv.bl.StringDecoder;

import java.util.HashMap;

public class ModuleState {

    private int state = 0;
    private String message = "";

    public String describe() {
        HashMap<String, String> out = new HashMap<>();
        fillInfo(out);
        return out.toString();
    }

    public String getMessage() {
        return message;
    }

    /**
     * Writes into the given map, replacing any entries already stored under the same two keys.
     */
    public void fillInfo(HashMap<String, String> out) {
        String s = String.valueOf(getState());
        out.put(StringDecoder.of(new byte[]{}, 27), s);

        String msg = getMessage();
        out.put(StringDecoder.of(new byte[]{}, 145), msg);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
