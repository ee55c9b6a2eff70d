// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONArray;

public class RequestModel extends BaseJsonModel {
    public String currentVersion;
    public String devicePrice;
    public String bootTime;
    public String lastForegroundTime;
    public String sdkVersion;
    public String networkProtocol;
    public String vendorAaid;
    public String androidAdId;
    public int locationCollectType;
    public int networkCollectType;
    public String lastSsid;
    public String bssid;
    public int signalStrength;
    public int collectInterval;
    public int limitAdTracking;
    public int targetingPackageVersion;
    public String installedPackages;
    public String arpMac;
    public String disabledSensors;
    public int packageUpdateTime;
    public String restoredAndroidId;
    public String countryCode;
    public String restoredDeviceId;
    public String buildId;
    public JSONArray idfvList;
    public String latestAndroidAdId;
    public String uaid;
    public String distributionId;
    public int terminalServiceState;
    public String installedFrameworks;
    public String callbackId;
    public String language;
    public long requestId;
    public String requestSign;
    public String userAgent;
}
