// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TemplateConfig extends BaseJsonModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
