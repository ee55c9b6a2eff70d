/*
 * Combines Interceptor2's lifecycle and interception methods with ARouter's IProvider, so an
 * implementation can be obtained through the router.
 */
package app.feature.core.common.hook;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HookTarget extends IProvider, Interceptor2 {
    @Override
    String getKey();

    @Override
    boolean isEnabled();

    @Override
    void onStart();

    @Override
    void onResume();

    @Override
    void onPause();

    @Override
    void onStop();

    @Override
    boolean intercept();
}
