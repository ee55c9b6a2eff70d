/*
 * ARouter-discoverable provider that accepts one untyped event object through dispatch.
 */
package app.feature.core.common.action;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CallbackProvider extends IProvider {
    void dispatch(Object event);
}
