package app.model.items;

import static org.junit.Assert.assertNull;

import android.content.Context;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A saved pair whose item the catalog no longer has reads back as no pair.
@RunWith(RobolectricTestRunner.class)
public class PairPrefsTest {
    private static Catalog catalog(Catalog.Item... items) {
        List<Catalog.Item> list = Arrays.asList(items);
        return new Catalog() {
            @Override public List<Catalog.Item> getItems() { return list; }
            @Override public String getKey() { return "length"; }
            @Override public Weighted<Catalog.Item> adjust(Weighted<Catalog.Item> weighted, Catalog.Item item) { return weighted; }
            @Override public Catalog.Item getFirst() { return list.get(0); }
            @Override public Catalog.Item getSecond() { return list.get(list.size() - 1); }
            @Override public int getCount() { return list.size(); }
            @Override public int getSize() { return list.size(); }
        };
    }

    @Test
    public void pairWithAnItemGoneFromTheCatalogLoadsAsNull() {
        Context context = RuntimeEnvironment.getApplication();
        Catalog.Item metre = new Catalog.Item(0, 0, 1.0, "m");
        Catalog.Item foot = new Catalog.Item(0, 0, 0.3048, "ft");
        PairPrefs.Factory.create(context).savePair(catalog(metre, foot), metre, foot);

        assertNull(PairPrefs.Factory.create(context).loadPair(catalog(metre)));
    }
}
