/*
 * Implements the SDK's request crypto hooks. Outgoing bodies are GZIP-compressed, encrypted with
 * key 0 from KeyUtils and Base64-encoded, and responses go through the same steps in reverse.
 * putHeaders adds a package identifier and one fixed header, and signing is handed to UrlSigner.
 * Both the encrypt and response paths return their input unchanged if any step throws.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.KeyUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import java.util.Map;

/**
 * 请求体加解密 Provider：
 * - 出站：GZIP 压缩后加密，再编码为字符串
 * - 入站：解码后解密，再 GZIP 解压
 */
public final class RequestCrypto implements CryptoProvider {

    /**
     * Filled on the first lookup that finds a Context. An empty result is not cached, so later
     * calls try again.
     */
    private static String cachedPackageId;

    private static String getPackageId() {
        if (!TextUtils.isEmpty(cachedPackageId)) {
            return cachedPackageId;
        }
        ContextService contextService = ServiceProvider.get(ContextService.class);
        Context context = contextService.getContext();
        if (context == null) {
            return "";
        }
        // The package name followed by PackageUtils' suffix; the assignment both caches the value
        // and returns it.
        return cachedPackageId = context.getPackageName() + PackageUtils.getPackageSuffix(context);
    }

    @Override
    public final void signRequest(String url, Map<String, String> headers, String body) {
        UrlSigner.signAndPut(url, headers, body);
    }

    @Override
    public final String encrypt(String plainText) {
        try {
            String key = KeyUtils.getKey(0);
            byte[] raw = plainText.getBytes();
            byte[] gzipped = CryptoUtils.gzipCompress(raw);
            byte[] ciphertext = CryptoUtils.encrypt(key.getBytes(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 206)), gzipped);
            return new String(Base64Codec.getEncoder().encode(ciphertext),
                fRco.IiILlLi1liL(new byte[]{}, 117));
        } catch (Exception e) {
            // On any exception, callers get the original text back instead of an error.
            return plainText;
        }
    }

    @Override
    public final void putHeaders(@NonNull Map<String, String> headers) {
        headers.put(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 166), getPackageId());
        headers.put(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 176), IiILlLi1liL.IiILlLi1liL(new byte[]{}, 10));
    }

    @Override
    public final String getResponseData(String cipherText) {
        try {
            String key = KeyUtils.getKey(0);
            byte[] decoded = Base64Codec.getDecoder().decode(cipherText.getBytes());
            // The steps run in reverse of encrypt: decrypt first, then decompress. A failed
            // decrypt yields an empty array, which GZIPInputStream rejects, so that case also ends
            // by returning the input.
            byte[] plain = CryptoUtils.gzipDecompress(CryptoUtils.decrypt(key, decoded));
            return new String(plain, fRco.IiILlLi1liL(new byte[]{}, 204));
        } catch (Exception e) {
            return cipherText;
        }
    }
}
