// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class AdProductInfo extends BaseJsonModel {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public String volume;
    public String rating;
    public List<CouponInfo> couponList = new ArrayList<>();
    public AdProductInfo.SpikeInfo seckillInfo = new AdProductInfo.SpikeInfo();

    public static class SpikeInfo extends BaseJsonModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }
}
