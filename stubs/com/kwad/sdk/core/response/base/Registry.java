// Stands in for the Kuaishou ad SDK (not part of this source): which converter reads and writes which model
// ("model class=converter class", names under com.kwad. and com.kwad.sdk.core.).
package com.kwad.sdk.core.response.base;

final class Registry {
    static final String TABLE = "";
}
