// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwai.monitor.payload;

public class TurboHelper {
}
