package ad.bridge;

/**
 * 出错的阶段：加载失败或展示出错
 */
public enum AdResult {
    FAILED,
    ERROR
}
