// Stand-in for the Kuaishou ad SDK (not part of this source): hears how an offline component started.
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onSuccess(boolean firstTime);

    void onError(int code);
}
