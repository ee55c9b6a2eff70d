// Stand-in for SolarEngine's purchase event (com.reyun.solar.engine, not served by a registry).
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SEPurchaseEventModel {
    public final double payAmount;
    public final String currencyType;

    public SEPurchaseEventModel(String orderId, double payAmount, String currencyType, String payType,
            String productId, String productName, int productNum, int payStatus, String failReason,
            JSONObject customProperties) {
        this.payAmount = payAmount;
        this.currencyType = currencyType;
    }
}
