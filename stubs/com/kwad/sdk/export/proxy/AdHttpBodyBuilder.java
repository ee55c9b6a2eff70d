// Stands in for the Kuaishou ad SDK's export API (not part of this source): writes a form's parts.
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
