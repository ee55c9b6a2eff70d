package ad.feed.overlay;

/**
 * 穿山甲各类广告代理的共同父类，由 HeadlineAdAdapter 按类型持有
 */
public abstract class SdkPlaceholder {
}
