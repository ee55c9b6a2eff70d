// Stands in for the Kuaishou ad SDK (not part of this source): a JSON model of the SDK whose converter is not in
// the tree, so it reads and writes no field here.
package com.kwad.sdk.core.webview.b.a;

public class a extends com.kwad.sdk.core.response.base.BaseJsonModel {
}
