// Stands in for the Kuaishou ad SDK (not part of this source): FrameworkConfig under another package.
package com.kwad.framework.global;

public class AdGlobalConfig extends com.kwad.framework.base.FrameworkConfig {
}
