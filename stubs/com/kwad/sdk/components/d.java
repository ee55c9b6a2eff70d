// Stands in for the Kuaishou ad SDK (not part of this source): ComponentRegistry under its shrunk name.
package com.kwad.sdk.components;

public class d extends ComponentRegistry {
    public static <T> T f(Class<T> type) {
        return get(type);
    }
}
