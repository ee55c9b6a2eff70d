// Stands in for the Kuaishou ad SDK (not part of this source): the parameters of running downloads, by key.
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadParamsCache {
    private static final DownloadParamsCache INSTANCE = new DownloadParamsCache();
    private final Map<String, DownloadParams> params = new ConcurrentHashMap<>();
    private final Map<String, AdTemplate> templates = new ConcurrentHashMap<>();

    public static DownloadParamsCache getInstance() {
        return INSTANCE;
    }

    public DownloadParams getParams(String key) {
        return key == null ? null : params.get(key);
    }

    public void putParams(String key, DownloadParams value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void removeParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public void putAdTemplate(String downloadId, AdTemplate template) {
        if (downloadId != null && template != null) {
            templates.put(downloadId, template);
        }
    }

    public AdTemplate getAdTemplate(String downloadId) {
        return downloadId == null ? null : templates.get(downloadId);
    }
}
