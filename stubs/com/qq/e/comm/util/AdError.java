// Stand-in for the Tencent GDT ad SDK: an error answered to a load or a show.
package com.qq.e.comm.util;

public class AdError {
    /** A request without a placement id. */
    public static final int NO_POS_ID = 2001;
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
