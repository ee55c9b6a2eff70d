// Stand-in for the Kuaishou ad SDK (not part of this source): the network request for ads (obfuscated name).
package com.kwad.components.core.request;

public class a extends AdRequest {
    public a(com.kwad.components.core.request.model.a model) {
        super(model.impInfo, null, false, null);
    }
}
