package app.binding.mapper;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.ui.binding.page.TabPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A page added to the registry is among the visible pages.
@RunWith(RobolectricTestRunner.class)
public class PageRegistryTest {
    @Test
    public void addedPageIsVisible() {
        TabPage page = new TabPage() {
            @Override public int getPageId() { return 1; }
            @Override public String getTitle() { return "Added"; }
            @Override public int getIconRes() { return 0; }
            @Override public Fragment createFragment() { return new Fragment(); }
            @Override public int getPosition() { return 3; }
        };
        PageRegistry registry = new PageRegistry();
        registry.addPage(page);

        assertTrue(registry.getVisiblePages().contains(page));
    }
}
