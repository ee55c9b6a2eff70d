/*
 * An ARouter provider interface for opening a path from a context and for handling an incoming
 * intent.
 */
package app.navigation.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IntentNavigator extends IProvider {
    void navigateTo(Context context, String path);

    boolean handleIntent(Context context, Intent intent);
}
