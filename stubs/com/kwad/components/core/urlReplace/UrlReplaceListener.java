// Stand-in for the Kuaishou ad SDK (not part of this source): hears the URL that replaces a page's URL.
package com.kwad.components.core.urlReplace;

public interface UrlReplaceListener {
    void onSuccess(String newUrl);
}
