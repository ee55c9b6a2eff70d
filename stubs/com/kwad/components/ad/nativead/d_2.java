// Stand-in for the Kuaishou ad SDK (not part of this source): one native ad the host gets (obfuscated name).
package com.kwad.components.ad.nativead;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.response.model.AdTemplate;

final class d_2 implements AdTemplateHolder {
    private final AdTemplate adTemplate;

    d_2(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
