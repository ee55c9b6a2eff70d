// Stands in for the Kuaishou ad SDK (not part of this source): JsHandlerRegistry under another name.
package com.kwad.sdk.components;

public class JsApiRegistry extends JsHandlerRegistry {
}
