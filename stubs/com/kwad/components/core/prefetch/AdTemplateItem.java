// Stand-in for the Kuaishou ad SDK (not part of this source): a prefetched ad and its kind.
package com.kwad.components.core.prefetch;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdTemplateItem {
    private final AdTemplate adTemplate;
    public final int templateType;

    public AdTemplateItem(AdTemplate adTemplate, int templateType) {
        this.adTemplate = adTemplate;
        this.templateType = templateType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public static List<AdTemplate> toAdTemplates(@Nullable List<AdTemplateItem> items) {
        List<AdTemplate> list = new ArrayList<>();
        if (items != null) {
            for (AdTemplateItem item : items) {
                list.add(item.getAdTemplate());
            }
        }
        return list;
    }
}
