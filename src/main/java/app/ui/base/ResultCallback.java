/*
 * Success and failure callbacks, each handed an untyped Object result.
 */
package app.ui.base;

/**
 * 提供执行结果和返回值的回调接口
 */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Object result);
}
