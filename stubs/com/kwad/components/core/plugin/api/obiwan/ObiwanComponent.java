// Stand-in for the Kuaishou ad SDK (not part of this source): the Obiwan log component, loaded as an offline plugin.
package com.kwad.components.core.plugin.api.obiwan;

public interface ObiwanComponent {
}
