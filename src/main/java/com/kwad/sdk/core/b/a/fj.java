package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.webview.api.a_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

public final class fj implements d_2 {
    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 data, JSONObject jSONObject) {
        a((a_2.a) data, jSONObject);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 data, JSONObject jSONObject) {
        return b((a_2.a) data, jSONObject);
    }

    private static void a(a_2.a appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        appInfo.aap = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(appInfo.aap)) {
            appInfo.aap = "";
        }
        appInfo.aaq = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 65));
        appInfo.aES = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(appInfo.aES)) {
            appInfo.aES = "";
        }
        appInfo.aar = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(appInfo.aar)) {
            appInfo.aar = "";
        }
        appInfo.aas = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 109));
        appInfo.sdkType = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 234));
        appInfo.appVersion = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.aLd = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(appInfo.aLd)) {
            appInfo.aLd = "";
        }
        appInfo.aFK = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(appInfo.aFK)) {
            appInfo.aFK = "";
        }
        appInfo.aFJ = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(appInfo.aFJ)) {
            appInfo.aFJ = "";
        }
        appInfo.aat = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(appInfo.aat)) {
            appInfo.aat = "";
        }
        appInfo.aau = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(appInfo.aau)) {
            appInfo.aau = "";
        }
        appInfo.model = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.aav = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(appInfo.aav)) {
            appInfo.aav = "";
        }
        appInfo.aaw = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 95));
        appInfo.aax = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(appInfo.aax)) {
            appInfo.aax = "";
        }
        appInfo.aay = jSONObject.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 52));
        appInfo.aaz = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(appInfo.aaz)) {
            appInfo.aaz = "";
        }
        appInfo.aaA = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(appInfo.aaA)) {
            appInfo.aaA = "";
        }
        appInfo.aLe = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(appInfo.aLe)) {
            appInfo.aLe = "";
        }
        appInfo.aLf = jSONObject.optBoolean(fRco.IiILlLi1liL(new byte[]{}, 6));
        appInfo.aaB = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 56));
        appInfo.aaC = jSONObject.optInt(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 190));
        appInfo.azm = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(appInfo.azm)) {
            appInfo.azm = "";
        }
        appInfo.azn = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(appInfo.azn)) {
            appInfo.azn = "";
        }
        appInfo.aFE = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(appInfo.aFE)) {
            appInfo.aFE = "";
        }
        appInfo.aFW = jSONObject.optString(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(appInfo.aFW)) {
            appInfo.aFW = "";
        }
        appInfo.aaD = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 236));
        appInfo.aaE = jSONObject.optInt(fRco.IiILlLi1liL(new byte[]{}, 151));
        appInfo.aLg = jSONObject.optString(fRco.IiILlLi1liL(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(appInfo.aLg)) {
            appInfo.aLg = "";
        }
    }

    private static JSONObject b(a_2.a appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (appInfo.aap != null && !appInfo.aap.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 57), appInfo.aap);
        }
        if (appInfo.aaq != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 66), appInfo.aaq);
        }
        if (appInfo.aES != null && !appInfo.aES.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 184), appInfo.aES);
        }
        if (appInfo.aar != null && !appInfo.aar.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 85), appInfo.aar);
        }
        if (appInfo.aas != 0) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 51), appInfo.aas);
        }
        if (appInfo.sdkType != 0) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 224), appInfo.sdkType);
        }
        if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 228), appInfo.appVersion);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 151), appInfo.appName);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 102), appInfo.appId);
        }
        if (appInfo.aLd != null && !appInfo.aLd.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 130), appInfo.aLd);
        }
        if (appInfo.aFK != null && !appInfo.aFK.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 184), appInfo.aFK);
        }
        if (appInfo.aFJ != null && !appInfo.aFJ.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 246), appInfo.aFJ);
        }
        if (appInfo.aat != null && !appInfo.aat.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 31), appInfo.aat);
        }
        if (appInfo.aau != null && !appInfo.aau.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 36), appInfo.aau);
        }
        if (appInfo.model != null && !appInfo.model.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 180), appInfo.model);
        }
        if (appInfo.aav != null && !appInfo.aav.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 192), appInfo.aav);
        }
        if (appInfo.aaw != 0) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 116), appInfo.aaw);
        }
        if (appInfo.aax != null && !appInfo.aax.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 145), appInfo.aax);
        }
        if (appInfo.aay != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 221), appInfo.aay);
        }
        if (appInfo.aaz != null && !appInfo.aaz.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 223), appInfo.aaz);
        }
        if (appInfo.aaA != null && !appInfo.aaA.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 52), appInfo.aaA);
        }
        if (appInfo.aLe != null && !appInfo.aLe.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 214), appInfo.aLe);
        }
        if (appInfo.aLf) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 145), appInfo.aLf);
        }
        if (appInfo.aaB != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 43), appInfo.aaB);
        }
        if (appInfo.aaC != 0) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 98), appInfo.aaC);
        }
        if (appInfo.azm != null && !appInfo.azm.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 57), appInfo.azm);
        }
        if (appInfo.azn != null && !appInfo.azn.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 204), appInfo.azn);
        }
        if (appInfo.aFE != null && !appInfo.aFE.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 192), appInfo.aFE);
        }
        if (appInfo.aFW != null && !appInfo.aFW.equals("")) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 178), appInfo.aFW);
        }
        if (appInfo.aaD != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 64), appInfo.aaD);
        }
        if (appInfo.aaE != 0) {
            z.putValue(jSONObject, IiILlLi1liL.IiILlLi1liL(new byte[]{}, 206), appInfo.aaE);
        }
        if (appInfo.aLg != null && !appInfo.aLg.equals("")) {
            z.putValue(jSONObject, fRco.IiILlLi1liL(new byte[]{}, 13), appInfo.aLg);
        }
        return jSONObject;
    }
}
