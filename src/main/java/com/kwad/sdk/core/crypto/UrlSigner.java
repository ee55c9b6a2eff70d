/*
 * Produces a request signature header. The URL path, its sorted query pieces and the body are
 * joined with fixed separators into one string, which KWEGIDDFP.doSign turns into the signature.
 * Any failure gives an empty signature, and the header is written either way.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.mv.bl.fRco;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import java.util.Arrays;
import java.util.Map;

/**
 * URL 签名工具：拼装 path + 排序后的 query + body，调用 SDK 签名接口得到签名头。
 */
public final class UrlSigner {

    private static String buildSignString(String urlString, String body) {
        Uri uri = Uri.parse(urlString);
        StringBuilder sb = new StringBuilder();
        sb.append(uri.getPath());
        sb.append(fRco.IiILlLi1liL(new byte[]{-106}, 38));
        sb.append(sortQuery(uri.getQuery()));
        sb.append(fRco.IiILlLi1liL(new byte[]{86}, 238));
        sb.append(body);
        return sb.toString();
    }

    /**
     * signStr is the request body, not a finished signature; it becomes the last part of the
     * signed string.
     */
    public static void signAndPut(String url, Map<String, String> headers, String signStr) {
        String signValue = sign(buildSignString(url, signStr));
        headers.put(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 224), signValue);
    }

    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }
        String[] parts = query.split(fRco.IiILlLi1liL(new byte[]{38}, 136));
        // Sorting in String order makes the signature independent of parameter order: pieces b=2
        // and a=1 come out as a=1, b=2.
        Arrays.sort(parts);
        return TextUtils.join(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 244), parts);
    }

    private static String sign(String message) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        // An empty result, whether it comes from no Context, an empty message, a null return or a
        // thrown error, is still put into the header by signAndPut.
        if (context == null || TextUtils.isEmpty(message)) {
            return "";
        }
        String signed;
        try {
            signed = KWEGIDDFP.doSign(context, message);
            if (signed == null) {
                return "";
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
            return "";
        }
        return signed;
    }

    private static String emptyIfNull(String input) {
        return input == null ? "" : input;
    }
}
