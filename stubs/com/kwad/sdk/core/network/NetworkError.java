// Stands in for the Kuaishou ad SDK (not part of this source): the errors of its requests, each with code and text.
package com.kwad.sdk.core.network;

public enum NetworkError {
    UNKNOWN(-1, "unknown error"),
    UNKNOWN_ERROR(-1, "unknown error"),
    TIMEOUT(-2, "timeout"),
    TIMEOUT_ERROR(-2, "timeout"),
    LOAD_ERROR(40001, "load error"),
    DATA_EMPTY(40003, "no ad"),
    EMPTY_RESULT(40003, "no ad");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
