// Stands in for the Kuaishou ad SDK (not part of this source): the bridge a Tachikoma card's JS handlers are
// registered on (handed to the card's presenters; the stand-in runs no Tachikoma engine).
package com.kwad.sdk.core.webview;

public class TkAdBridge {
    private java.util.List<com.kwad.sdk.core.response.model.AdTemplate> adTemplateList;

    // the ads the card's JS may ask for
    public void setAdTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> list) {
        adTemplateList = list;
    }
}
