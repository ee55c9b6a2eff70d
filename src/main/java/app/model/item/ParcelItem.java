package app.model.item;

/**
 * A download offered from a web page: its title, address and state flags.
 */
public class ParcelItem {
    public int index;
    public int flags;
    public int mode;
    public int enabled;
    public String label;
    public String subtitle;
}
