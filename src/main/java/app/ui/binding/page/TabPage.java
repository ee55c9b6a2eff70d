/*
 * Describes one tab: subclasses supply its id, title, icon, position and a factory for its
 * Fragment, and the created Fragment can be stored and read back.
 */
package app.ui.binding.page;

import androidx.fragment.app.Fragment;

public abstract class TabPage {
    private Fragment fragment;

    public TabPage() {}

    public TabPage(int i) {}

    public abstract int getPageId();
    public abstract String getTitle();
    public abstract int getIconRes();
    public abstract Fragment createFragment();

    public final Fragment getFragment() {
        return fragment;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Unless overridden, every page is visible and has a span of 0.
     */
    public boolean isVisible() {
        return true;
    }

    public int getSpan() {
        return 0;
    }

    public abstract int getPosition();

}
