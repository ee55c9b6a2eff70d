package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

public final class fl implements d_2 {
    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 data, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.jshandler.bg.a) data, jSONObject);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 data, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.jshandler.bg.a) data, jSONObject);
    }

    private static void a(com.kwad.components.core.webview.jshandler.bg.a visibilityInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        visibilityInfo.visibility = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 164));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.bg.a visibilityInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (visibilityInfo.visibility != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 111), visibilityInfo.visibility);
        }
        return jSONObject;
    }
}
