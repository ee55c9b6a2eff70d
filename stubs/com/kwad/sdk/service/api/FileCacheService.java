// Stands in for the Kuaishou ad SDK (not part of this source): files the SDK keeps by URL. The stand-in
// fetches nothing over the network, so only files already in the cache folder are found.
package com.kwad.sdk.service.api;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;

public class FileCacheService {
    public File getCachedFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || url == null) {
            return null;
        }
        File file = new File(new File(context.getCacheDir(), "ksad_file_cache"), HashUtils.hash(url));
        return file.exists() ? file : null;
    }

    public void download(boolean force, String url, String name, String extra) {
    }
}
