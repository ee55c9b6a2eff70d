package app.ads.sdk.core.delegate;

/**
 * 宿主交给 ViewDelegate.init 的开关：调试日志，以及用户同意后是否开启统计
 */
public interface AdEventReporter {
    boolean isDebugMode();

    boolean isEnabled();
}
