// Stands in for the Kuaishou ad SDK (not part of this source): ag under another name.
package com.kwad.sdk.utils;

public class FormatUtil extends ag {
}
