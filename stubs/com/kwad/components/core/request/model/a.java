// Stand-in for the Kuaishou ad SDK (not part of this source): an ad request and its builder (obfuscated names).
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.d;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;

public class a extends AdRequestModel {
    public static class a_2 extends AdRequestBuilder {
        public a_2() {
            super(new a());
        }

        public a_2 e(ImpInfo impInfo) {
            setImpInfo(impInfo);
            return this;
        }

        public a_2 aL(boolean cacheEnabled) {
            setCacheEnabled(cacheEnabled);
            return this;
        }

        public a_2 a(d listener) {
            setListener(listener);
            return this;
        }

        public a rJ() {
            return (a) build();
        }
    }
}
