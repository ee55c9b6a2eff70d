// Stands in for the Kuaishou ad SDK's export API (not part of this source): takes the parts of a form.
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String name, String value);

    void addFormDataPart(String name, String fileName, String mediaType, byte[] data);
}
