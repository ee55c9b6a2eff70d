// Stand-in for the Kuaishou ad SDK (not part of this source): hears SDK dialogs show and go.
package com.kwad.components.core.page.dialog;

public interface DialogShowListener {
    void show();

    void dismiss();
}
