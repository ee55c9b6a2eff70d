package ad.sdk.base.common.hook.api;

public interface LayerHook {
    /** 登记广告源前刷新屏蔽表 */
    void prepare();

    boolean isEnabled();

    /** 该广告位是否被屏蔽 */
    boolean hasConfigKey(String placement);
}
