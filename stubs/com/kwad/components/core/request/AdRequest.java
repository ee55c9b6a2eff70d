// Stand-in for the Kuaishou ad SDK (not part of this source): the network request for ads.
package com.kwad.components.core.request;

import androidx.annotation.Nullable;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.BaseRequest;

import java.util.List;

public class AdRequest extends BaseRequest {
    public final ImpInfo impInfo;
    @Nullable
    public final List<String> extraList;
    public final boolean allowEmpty;
    private int requestMode;

    public AdRequest(ImpInfo impInfo, @Nullable List<String> extraList, boolean allowEmpty, @Nullable Object extra) {
        this.impInfo = impInfo;
        this.extraList = extraList;
        this.allowEmpty = allowEmpty;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    // there is no ad server: the request goes nowhere
    @Override
    public String getUrl() {
        return "";
    }

}
