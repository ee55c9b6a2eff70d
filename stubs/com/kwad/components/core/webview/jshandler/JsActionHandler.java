// Stand-in for the Kuaishou ad SDK (not part of this source): the action a TK function call carries.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class JsActionHandler {
    public static class ActionParams extends JsonModel {
    }
}
