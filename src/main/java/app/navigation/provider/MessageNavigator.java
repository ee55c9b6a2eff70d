package app.navigation.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An ARouter provider that shows a single message string.
 */
public interface MessageNavigator extends IProvider {
    void showMessage(String message);
}
