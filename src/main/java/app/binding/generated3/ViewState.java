/*
 * Integer view-state constants from 0 to 5. Because STATE_NONE is assigned in the static block, it
 * is not a compile-time constant and cannot serve as a switch case label.
 */
package app.binding.generated3;

/**
 * View状态常量类
 */
public class ViewState {
    /** 默认状态 */
    public final static int STATE_NONE;
    /** 成功状态 */
    public final static int STATE_SUCCESS = 1;
    /** 错误状态 */
    public final static int STATE_ERROR = 2;
    /** 重试状态 */
    public final static int STATE_RETRY = 3;
    /** 空数据状态 */
    public final static int STATE_EMPTY = 4;
    /** 加载状态 */
    public final static int STATE_LOADING = 5;

    static {
        STATE_NONE = 0;
    }
}
