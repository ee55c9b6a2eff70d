package ad.sdk.base.common.hook;

import ad.sdk.base.common.hook.api.AttachHook;
import ad.sdk.base.common.hook.api.LayerHook;
import ad.sdk.base.common.hook.api.LoadHook;

/**
 * 宿主可挂到广告层上的钩子，未挂时为空
 */
public final class HookRegistry {
    /** 应用 attachBaseContext 之后 */
    public static AttachHook attachHook;
    /** 每次登记广告源之前 */
    public static LoadHook loadHook;
    /** 按广告位屏蔽展示 */
    public static LayerHook layerManager;

    private HookRegistry() {
    }
}
