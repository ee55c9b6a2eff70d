// Stands in for the Kuaishou ad SDK (not part of this source): a task of the sampled-report rules, run on their executor.
package com.kwad.sdk.h;

import com.kwad.sdk.utils.Task;

public abstract class n extends Task {
}
