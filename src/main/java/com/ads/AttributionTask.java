/*
 * Builds and sends the account lookup request that SolarAttributionBridge.oppoStoreAccountIdHandle
 * posts through TaskExecutor. The request goes out asynchronously, and its reply is handled by an
 * AttributionResponseCallback that holds this task, so it can reach the bridge and source.
 */
package com.ads;

import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;

import app.net.http.HttpClientManager;
import app.text.TextDecoder;
import app.util3.LogHelper;
import app.util3.StringCodec;

import java.util.HashMap;

public class AttributionTask implements Runnable {
    public final SolarAttributionBridge bridge;
    public final String accountId;
    public final String source;

    public AttributionTask(SolarAttributionBridge bridge, String accountId, String source) {
        this.bridge = bridge;
        this.accountId = accountId;
        this.source = source;
    }

    @Override
    public void run() {
        // The URL is a configured base read from DeviceInfo followed directly by the
        // StringCodec-encoded account id, so the base must already end where the id belongs.
        String url = DeviceInfo.readConfig(TextDecoder.decodeString(new byte[]{}, 228), TextDecoder.decodeString(new byte[]{}, 186)) + StringCodec.encode(accountId);
        HashMap<String, String> headers = new HashMap<>();
        String installId = DeviceInfo.getInstallId();
        // The headers carry the install id, the package signature and the source channel name,
        // which the callback later passes back to setBuyChannel.
        headers.put(StringDecoder.decodeString(new byte[]{}, 105), installId);
        String packageSignature = DeviceInfo.getPackageSignature();
        headers.put(TextDecoder.decodeString(new byte[]{}, 162), packageSignature);
        headers.put(StringDecoder.decodeString(new byte[]{}, 106), source);
        LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 223), TextDecoder.decodeString(new byte[]{}, 196) + headers);
        HttpClientManager.getInstance().getAsyncWithHeaders(url, null, headers, new AttributionResponseCallback(this, url), StringDecoder.decodeString(new byte[]{}, 69));
    }
}
