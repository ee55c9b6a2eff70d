// Stands in for the Kuaishou ad SDK (not part of this source): NetworkError under its shrunk names.
package com.kwad.sdk.core.network;

public enum e {
    aBD(NetworkError.UNKNOWN),
    aBE(NetworkError.LOAD_ERROR);

    public final int errorCode;
    public final String msg;

    e(NetworkError error) {
        this.errorCode = error.errorCode;
        this.msg = error.msg;
    }
}
