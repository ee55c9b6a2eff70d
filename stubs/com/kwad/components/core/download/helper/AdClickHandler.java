// Stand-in for the Kuaishou ad SDK (not part of this source): the click handler under its other name.
package com.kwad.components.core.download.helper;

public class AdClickHandler extends com.kwad.components.core.download.click.AdClickHandler {
}
