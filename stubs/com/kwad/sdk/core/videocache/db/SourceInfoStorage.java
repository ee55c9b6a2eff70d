// Stands in for the Kuaishou ad SDK (not part of this source): where the video cache keeps its sources' info.
package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.SourceInfo;

public interface SourceInfoStorage {
    void save(String url, SourceInfo info);

    SourceInfo get(String url);
}
