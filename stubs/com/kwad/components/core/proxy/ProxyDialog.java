// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the SDK's dialogs. It builds the
// content from createContentView() or else from getLayoutId(), and reports itself to the
// ProxyLifecycleManager and the DialogShowManager while shown.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.page.dialog.DialogShowManager;

public abstract class ProxyDialog extends Dialog implements ProxyComponent {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public abstract int getLayoutId();

    @Nullable
    public ViewGroup createContentView() {
        return null;
    }

    public void initView(View contentView) {
    }

    public void bindContentListener(View contentView) {
    }

    public boolean allowsDismiss() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createContentView();
        if (content == null) {
            content = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        }
        setContentView(content);
        setCancelable(allowsDismiss());
        initView(content);
        bindContentListener(content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProxyLifecycleManager.getInstance().notifyCreated(this);
        DialogShowManager.getInstance().notifyShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProxyLifecycleManager.getInstance().notifyDestroyed(this);
        DialogShowManager.getInstance().notifyDismiss();
    }
}
