package ads.express.util;

/**
 * 一次广点通下载类广告的记录：落地地址的主机和参数、类型、渠道、广告位和出价，等曝光时一起上报
 */
public class ReportRecord {
    private String host;
    private String payload;
    private String type;
    private String channel;
    private int slotId;
    private String extra;
    private int adId;

    public void setHost(String host) { this.host = host; }
    public void setPayload(String payload) { this.payload = payload; }
    public void setType(String type) { this.type = type; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setSlotId(int slotId) { this.slotId = slotId; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setAdId(int adId) { this.adId = adId; }

    public int getAdId() { return adId; }
    public String getAction() { return host; }
    public String getTimestamp() { return payload; }
    public String getSource() { return type; }
    public String getDevice() { return channel; }
    public String getNetwork() { return String.valueOf(slotId); }
    public String getPlacement() { return extra; }
}
