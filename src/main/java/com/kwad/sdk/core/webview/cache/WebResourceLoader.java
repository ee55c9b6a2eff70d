/*
 * Serves WebView requests from a package's offline resource cache, building WebResourceResponse
 * objects from files on disk. loadResponse asks loadEntry for a ResourceEntry; on a miss,
 * loadEntry reads the package's JSON manifest, registers every listed entry in entryMap and
 * records the package's host in pathKeyMap. loadResponse then checks the entry's file path and
 * mime type, opens the file and has buildResponse wrap the stream. Both maps are static,
 * concurrent and never cleared, so entries persist across calls. Each failure returns null and
 * puts a reason in the caller's MessageHolder.
 */
package com.kwad.sdk.core.webview.cache;

import static com.mv.bl.StringDecoder.decode;
import static guard.text.codec.core.impl.StringCodec.decodeString;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.cache.model.ResourceEntry;
import com.kwad.sdk.core.webview.cache2.UrlWhitelist;
import com.kwad.sdk.core.webview.cache2.WebCacheFiles;
import com.kwad.sdk.core.webview.cache2.WebViewReporter.MessageHolder;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.utils.PrefsReader;

import app.logging.facade.LogManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于加载web资源
 */
public final class WebResourceLoader {
    /**
     * Entries keyed by the decimal string of the manifest key's hashCode. Keys with equal hash
     * codes share one slot, and the later put wins.
     */
    private static final Map<String, ResourceEntry> entryMap;
    /**
     * Maps a package file name to the host taken from its manifest, so later lookups can skip
     * reading the manifest.
     */
    private static final Map<String, String> pathKeyMap;

    static {
        entryMap = new ConcurrentHashMap();
        pathKeyMap = new ConcurrentHashMap();
    }

    /**
     * Returns null on any failure, so the WebView falls back to the network. messageHolder must be
     * non-null because it is written on every failure path. When b is true, logging is suppressed
     * but messageHolder.msg is still set. Checks run in order: entry found, file path present,
     * mime type whitelisted, file opened.
     */
    @Nullable
    public static WebResourceResponse loadResponse(final Context context, final String s,
                                                   final ApkInfo apkInfo, final MessageHolder messageHolder, final boolean b) {
        ResourceEntry entry = null;
        try {
            entry = loadEntry(context, apkInfo, s, messageHolder);
        } catch (Exception fromValue) {
            Log2.printStackTraceOnly(fromValue);
            final MessageHolder messageHolder2 = messageHolder;
            messageHolder2.msg = new StringBuilder(decode(new byte[]{}, 189)).append(LogManager
                    .getStackTraceString(fromValue)).toString();
        }
        if (entry == null) {
            // The message is logged before the default below is filled in, so an empty message is
            // logged as empty.
            logMessage(b, messageHolder.msg);
            if (TextUtils.isEmpty(messageHolder.msg)) {
                messageHolder.msg = decodeString(new byte[]{}, 231);
            }
            return null;
        }
        if (TextUtils.isEmpty(entry.filePath)) {
            logMessage(b, new StringBuilder(decodeString(new byte[]{}, 187))
                    .append(s).
                    append(decodeString(new byte[]{}, 31)).toString());
            messageHolder.msg = decode(new byte[]{}, 117);
            return null;
        }
        if (!UrlWhitelist.isInWhiteList(entry.mimeType)) {
            logMessage(b, new
                    StringBuilder(decodeString(new byte[]{}, 164)).append(entry.mimeType)
                    .append(decodeString(new byte[]{}, 57)).toString());
            messageHolder.msg = new
                    StringBuilder(decode(new byte[]{}, 204)).append(entry.mimeType).append(decodeString(new byte[]{}, 251)).toString();
            return null;
        }
        // A null stream means the file could not be opened even though the manifest listed it.
        final BufferedInputStream stream = PrefsReader.openBufferedStream(entry.filePath);
        if (stream != null) {
            return buildResponse(stream, entry);
        }
        logMessage(b, new StringBuilder(decodeString(new byte[]{}, 15)).append(s).append(decodeString(new byte[]{}, 97)).toString());
        messageHolder.msg = new StringBuilder(decodeString(new byte[]{}, 25)).append(entry.filePath).toString();
        return null;
    }

    private static String buildKey(final String s, final String s2) {
        return s + Uri.parse(s2).getPath();
    }

    private static void putPathKey(final String s, final String value) {
        // Empty values are ignored so that a missing host never replaces a usable one.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(s)) {
            WebResourceLoader.pathKeyMap.put(s, value);
        }
    }

    private static void logMessage(final boolean b, final String s) {
        if (b) {
            return;
        }
        Log2.d(decodeString(new byte[]{}, 186), s);
    }

    private static ResourceEntry getEntry(final String s) {
        // s must be non-null, because hashCode is called on it.
        return WebResourceLoader.entryMap.get(String.valueOf(s.hashCode()));
    }

    private static String getPathKey(final String s) {
        return WebResourceLoader.pathKeyMap.get(s);
    }

    private static WebResourceResponse buildResponse(final InputStream inputStream, final ResourceEntry resourceEntry) {
        final String mimeType = resourceEntry.mimeType;
        WebResourceResponse webResourceResponse;
        // API 21 added the constructor that takes a status code, reason phrase and headers. Older
        // versions get only mime type, encoding and body.
        if (Build.VERSION.SDK_INT >= 21) {
            // Six headers are set: three copied from the entry's stored headers, the mime type,
            // and two fixed values.
            final HashMap value = new HashMap();
            value.put(decodeString(new byte[]{}, 79), resourceEntry.headers.firstHeader);
            value.put(decode(new byte[]{}, 30),
                    decodeString(new byte[]{}, 198));
            value.put(decodeString(new byte[]{}, 174),
                    resourceEntry.headers.secondHeader);
            value.put(decodeString(new byte[]{}, 167), mimeType);
            value.put(decodeString(new byte[]{}, 76), resourceEntry.headers.thirdHeader);
            value.put(decode(new byte[]{}, 21),
                    decode(new byte[]{}, 189));
            // The encoding is passed as an empty string here. The stream is handed to the response
            // unclosed, so it stays open for the WebView to read.
            webResourceResponse = new
                    WebResourceResponse(resourceEntry.mimeType,
                    "", resourceEntry.status, decodeString(new byte[]{}, 57), value, inputStream);
        } else {
            webResourceResponse = new
                    WebResourceResponse(mimeType, decodeString(new byte[]{}, 17), inputStream);
        }
        return webResourceResponse;
    }

    // Returns the cached entry for the url; on a miss, reads the package's manifest and registers all its entries.
    private static ResourceEntry loadEntry(final Context context, final ApkInfo apkInfo, final String s, final MessageHolder messageHolder) throws IOException, JSONException {
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            // The fast path needs a host already recorded for this package. Until the first
            // manifest read, pathKey is empty and the manifest is always parsed.
            String pathKey = getPathKey(apkInfo.fileName);
            ResourceEntry entry = null;
            if (!TextUtils.isEmpty(pathKey)) {
                entry = getEntry(buildKey(pathKey, s));
            }
            if (entry != null) {
                return entry;
            }
            // The manifest location depends on the package's md5, so a new package version reads a
            // different manifest.
            final String manifestPath = WebCacheFiles.getCacheSubPath(context, apkInfo.md5);
            if (manifestPath == null) {
                messageHolder.msg = decode(new byte[]{}, 181);
                return null;
            }
            final File file = new File(manifestPath);
            if (!file.exists()) {
                messageHolder.msg = new StringBuilder(decode(new byte[]{}, 121)).append(manifestPath).toString();
                return null;
            }
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream);
            final String content = StreamUtils.readString(inputStreamReader);
            if (TextUtils.isEmpty(content)) {
                messageHolder.msg = decode(new byte[]{}, 134);
                return null;
            }
            // Each top-level manifest key is a resource key, and its value is an object holding
            // that resource's metadata.
            final JSONObject jsonObject = new JSONObject(content);
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final JSONObject jsonObject2 = jsonObject.getJSONObject(key);
                final ResourceEntry resourceEntry = new ResourceEntry();
                resourceEntry.parseJson(jsonObject2);
                // A fixed prefix is added to the key and the result is parsed as a URI to get its
                // host. Every key is assumed to share a host, so after the loop pathKey holds the
                // host of the last key.
                pathKey = Uri.parse(new StringBuilder(decode(new byte[]{}, 8)).append(key).toString()).getHost();
                resourceEntry.host = pathKey;
                // The cached file lives under the package's cache directory at the manifest key's
                // relative path.
                resourceEntry.filePath = WebCacheFiles.getCacheDirPath(context,
                        apkInfo.md5)
                        + decode(new
                        byte[]{}, 157) + key;
                if (TextUtils.isEmpty(resourceEntry.mimeType)) {
                    // With no mime type in the manifest, one is guessed from the file name's
                    // extension. This can still be null.
                    resourceEntry.mimeType =
                            URLConnection.getFileNameMap().getContentTypeFor(resourceEntry.filePath);
                }
                putEntry(key, resourceEntry);
            }
            // Recording the host lets later calls for this package skip parsing the manifest
            // again.
            putPathKey(apkInfo.fileName, pathKey);
            return getEntry(buildKey(pathKey, s));
        } finally {
            // Both are closed even when parsing throws. Close failures are ignored.
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(inputStreamReader);
        }
    }

    private static void putEntry(final String s, final ResourceEntry resourceEntry) {
        // Keyed by the hash string so lookups in getEntry, which hash host plus path, match
        // manifest keys of that same form.
        WebResourceLoader.entryMap.put(String.valueOf(s.hashCode()), resourceEntry);
    }
}
