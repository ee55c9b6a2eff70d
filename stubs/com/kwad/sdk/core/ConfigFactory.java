// Stands in for the Kuaishou ad SDK (not part of this source): makes the empty model that JSON is read into.
// Callers name its one method in three ways; each falls through to the next.
package com.kwad.sdk.core;

public interface ConfigFactory<T extends JsonModel> {
    default JsonModel create() {
        return newInstance();
    }

    default JsonModel newInstance() {
        return createInstance();
    }

    default JsonModel createInstance() {
        return null;
    }
}
