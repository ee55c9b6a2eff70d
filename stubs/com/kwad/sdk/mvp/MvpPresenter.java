// Stands in for the Kuaishou ad SDK (not part of this source): AdCallerContext of a page that drives itself (the
// splash presenters cast their SplashPageController to both).
package com.kwad.sdk.mvp;

public class MvpPresenter extends AdCallerContext {
}
