// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.h;

public class n {
}
