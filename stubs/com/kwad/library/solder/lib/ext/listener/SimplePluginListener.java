// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.library.solder.lib.ext.listener;

public class SimplePluginListener {
}
