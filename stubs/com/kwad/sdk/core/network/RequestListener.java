// Stands in for the Kuaishou ad SDK (not part of this source): hears how a request ended.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface RequestListener<R extends NetworkRequest, T extends BaseResultData> {
    void onSuccess(R request, T result);

    void onError(R request, int errorCode, String errorMsg);
}
