package ad.sdk.base.common.hook.api;

public interface AttachHook {
    void onAttach();
}
