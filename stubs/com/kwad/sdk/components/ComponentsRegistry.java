// Stands in for the Kuaishou ad SDK (not part of this source): ComponentRegistry under another name.
package com.kwad.sdk.components;

public class ComponentsRegistry extends ComponentRegistry {
}
