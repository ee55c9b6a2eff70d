/*
 * ARouter-discoverable provider with a single no-argument, no-result execute action.
 */
package app.feature.core.common.action;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ActionProvider extends IProvider {
    void execute();
}
