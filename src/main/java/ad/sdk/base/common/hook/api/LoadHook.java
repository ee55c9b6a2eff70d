package ad.sdk.base.common.hook.api;

public interface LoadHook {
    void onLoad();
}
