// Stands in for the Kuaishou ad SDK (not part of this source): FrameworkConfig under another package.
package com.kwad.framework.config;

public class FrameworkConfig extends com.kwad.framework.base.FrameworkConfig {
}
