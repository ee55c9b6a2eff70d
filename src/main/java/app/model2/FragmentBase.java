package app.model2;

/**
 * The outcome of a payment: its status code (0 and 2 are successes) and the message that goes with it.
 */
public class FragmentBase {
    public int count;
    public String label;

    public FragmentBase(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
