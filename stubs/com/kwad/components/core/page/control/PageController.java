// Stand-in for the Kuaishou ad SDK (not part of this source): closes an ad page.
package com.kwad.components.core.page.control;

public interface PageController {
    void closePage();
}
