// Stand-in for the Kuaishou ad SDK (not part of this source): what the title bar of an ad page shows.
package com.kwad.components.core.titlebar;

public class TitleBarModel {
    public final String title;

    public TitleBarModel(String title) {
        this.title = title;
    }
}
