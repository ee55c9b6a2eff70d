// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class HttpDnsInfo extends BaseJsonModel {
    public List<HttpDnsInfo.IpInfo> recommendList = new ArrayList<>();
    public List<HttpDnsInfo.IpInfo> backUpList = new ArrayList<>();
    public List<HttpDnsInfo.IpInfo> otherList = new ArrayList<>();

    public static class IpInfo extends BaseJsonModel {
        public String ip;
        public int weight;
    }
}
