// Stand-in for the Kuaishou ad SDK (not part of this source): the style template of a TK dialog.
package com.kwad.components.offline.api.tk.model;

public class StyleTemplate {
}
