// Stands in for the Kuaishou ad SDK (not part of this source): where a jump to a mini program starts.
package com.kwad.sdk.commercial.smallApp;

public enum JumpFrom {
    AD_PAGE
}
