/*
 * Picks the fragment to show from the default pages of the shared PageRegistry instance. With no
 * pages it throws a RuntimeException, with more than one it returns a new PageFragment, and with
 * exactly one it lets that page build its own fragment. createDefaultPages() is called afresh for
 * each check.
 */
package app.binding.mapper;

import androidx.fragment.app.Fragment;

import app.codec.strings.core.decode.StringDecoder;
import app.binding.mapper.PageRegistry;
import app.ui.binding.page.TabPage;
import app.ui.fragment.PageFragment;

public final class FragmentSelector {
    public static final FragmentSelector INSTANCE = new FragmentSelector();

    private FragmentSelector() {
    }

    public final Fragment createFragment() {
        PageRegistry.Companion companion = PageRegistry.Companion;
        if (companion.getInstance().createDefaultPages().isEmpty()) {
            throw new RuntimeException(StringDecoder.decodeString(
                    new byte[]{},
                    180
            ));
        }
        // The single-page branch casts element 0 to TabPage, so a page of any other type fails
        // here with a ClassCastException.
        return companion.getInstance().createDefaultPages().size() > 1
                ? new PageFragment()
                : ((TabPage) companion.getInstance().createDefaultPages().get(0)).createFragment();
    }
}
