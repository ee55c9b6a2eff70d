// Stands in for the Kuaishou ad SDK (not part of this source): StorageUtils under another name.
package com.kwad.sdk.utils;

public class DiskUtils extends StorageUtils {
}
