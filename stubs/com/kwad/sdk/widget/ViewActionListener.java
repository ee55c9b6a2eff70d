// Stands in for the Kuaishou ad SDK (not part of this source): hears a view's primary and secondary actions.
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewActionListener {
    void onPrimaryAction(View view);

    void onSecondaryAction(View view);
}
