// Stands in for the Kuaishou ad SDK (not part of this source).
package com.ksad.annotation.invoker;

public @interface InvokeBy {
}
