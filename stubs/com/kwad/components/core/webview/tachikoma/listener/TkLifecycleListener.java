// Stand-in for the Kuaishou ad SDK (not part of this source): hears the life of a TK dialog.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkLifecycleListener extends DialogLifecycleListener {
}
