// Stands in for the Kuaishou ad SDK (not part of this source): BaseCallerContext of a page that drives itself.
package com.kwad.sdk.mvp;

public class MvpPresenter extends BaseCallerContext {
}
