// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.framework.filedownloader;

public class a_2 {
}
