/*
 * Tells whether a URL's host contains any keyword from a built-in list or from the list
 * SdkConfigHelper supplies. Matching is a case-sensitive substring test, so a keyword also matches
 * inside a longer host label. A URL that does not parse, or that has no host, gives false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

public final class HostFilter {
    private static final String[] hostKeywords = {};

    public static boolean isHostMatched(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String host = new URI(url).getHost();
            // The built-in list is checked first and the config list only when it has no match.
            return containsHostKeyword(host) || containsConfigKeyword(host);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean containsHostKeyword(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String keyword : hostKeywords) {
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsConfigKeyword(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // A null list here would throw inside the loop, and isHostMatched would catch that and
        // return false.
        for (String keyword : SdkConfigHelper.getConfigHostKeywords()) {
            if (host.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
