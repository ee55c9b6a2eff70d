package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

public final class fk implements d_2 {
    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 data, JSONObject jSONObject) {
        a((com.kwad.sdk.commercial.g.b) data, jSONObject);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 data, JSONObject jSONObject) {
        return b((com.kwad.sdk.commercial.g.b) data, jSONObject);
    }

    private static void a(com.kwad.sdk.commercial.g.b eventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        eventBuilder.status = jSONObject.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 115));
        eventBuilder.Qu = jSONObject.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 146));
        eventBuilder.url = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(eventBuilder.url)) {
            eventBuilder.url = "";
        }
        eventBuilder.atf = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(eventBuilder.atf)) {
            eventBuilder.atf = "";
        }
        eventBuilder.atm = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(eventBuilder.atm)) {
            eventBuilder.atm = "";
        }
    }

    private static JSONObject b(com.kwad.sdk.commercial.g.b eventBuilder, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (eventBuilder.status != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 57), eventBuilder.status);
        }
        if (eventBuilder.Qu != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 251), eventBuilder.Qu);
        }
        if (eventBuilder.url != null && !eventBuilder.url.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 67), eventBuilder.url);
        }
        if (eventBuilder.atf != null && !eventBuilder.atf.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 22), eventBuilder.atf);
        }
        if (eventBuilder.atm != null && !eventBuilder.atm.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 203), eventBuilder.atm);
        }
        return jSONObject;
    }
}
