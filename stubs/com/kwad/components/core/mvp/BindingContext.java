// Stand-in for the Kuaishou ad SDK (not part of this source): the binding a fullscreen page gives its presenters.
package com.kwad.components.core.mvp;

public class BindingContext {
}
