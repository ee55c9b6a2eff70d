/*
 * Holds the outcome of one IP latency test, namely the address, mean latency, success flag and a
 * weight, and orders results by latency so a sorted list puts the lowest latency first.
 */
package com.kwad.sdk.ip.direct;

import codec.strings.runtime.text.bytes.ByteStringDecoder;
import com.mv.bl.StringDecoder;

public final class IpTestResult implements Comparable {
    /**
     * -1 until setLatency stores a measured mean, so -1 marks an address that was never measured.
     */
    private float latency = -1.0f;
    private String ip;
    private StringBuffer logBuffer;
    private int retryCount;
    private boolean success;
    private int timeoutMs;
    private int weight;

    public IpTestResult(String ip) {
        this.ip = ip;
        this.timeoutMs = 20;
        // Number of connect attempts IpLatencyTester.probe makes for this address.
        this.retryCount = 3;
        this.logBuffer = new StringBuffer();
    }

    /**
     * Orders by the latency difference truncated to int: 25.0 against 40.5 gives -15, so the first
     * sorts ahead, while differences under one millisecond give 0 and count as equal. A result
     * still at -1 sorts ahead of any measured one.
     */
    private int compare(IpTestResult ipTestResult) {
        return (int) (this.latency - ipTestResult.latency);
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public final int compareTo(Object obj) {
        return compare((IpTestResult) obj);
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 131));
        sb.append(this.ip);
        sb.append('\'');
        sb.append(StringDecoder.decodeString(new byte[]{}, 92));
        sb.append(this.retryCount);
        sb.append(StringDecoder.decodeString(new byte[]{}, 11));
        sb.append(this.timeoutMs);
        sb.append(StringDecoder.decodeString(new byte[]{}, 139));
        sb.append(this.latency);
        sb.append(ByteStringDecoder.decodeString(new byte[]{}, 241));
        sb.append(StringDecoder.decodeString(new byte[]{}, 109));
        sb.append(this.success);
        sb.append('}');
        return sb.toString();
    }
}
