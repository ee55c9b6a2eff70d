/*
 * Public mutable pair of a label and an integer count. toString shows the label in quotes and the
 * count without them.
 */
package app.model2;

import com.mv.bl.StringDecoder;

public class NameCode {

    public String label;
    public int count;

    public NameCode(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 206)
                + label + "'" + StringDecoder.decode(new byte[]{}, 193)
                + count + "}";
    }
}
