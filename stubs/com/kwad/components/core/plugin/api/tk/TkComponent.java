// Stand-in for the Kuaishou ad SDK (not part of this source): the TK (Tachikoma) component, loaded as an offline plugin.
package com.kwad.components.core.plugin.api.tk;

public interface TkComponent {
}
