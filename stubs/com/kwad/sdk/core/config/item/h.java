// Stands in for the Kuaishou ad SDK (not part of this source): the config that may carry an OAID and an IMEI for the SDK.
package com.kwad.sdk.core.config.item;

public class h extends JsonItem {
    public h() {
        super("oaidConfig");
    }

    public String getOaid() {
        return getValue() == null ? "" : getValue().optString("oaid");
    }

    public String getImei() {
        return getValue() == null ? "" : getValue().optString("imei");
    }
}
