// Stands in for the Kuaishou ad SDK (not part of this source): BaseCallerContext of an ad page.
package com.kwad.sdk.mvp;

public class AdCallerContext extends BaseCallerContext {
}
