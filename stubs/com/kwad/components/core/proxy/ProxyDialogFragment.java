// Stand-in for the Kuaishou ad SDK (not part of this source): the base of the SDK's dialog fragments. The
// content view comes from the first of its content hooks a subclass overrides; the fragment
// reports itself to the ProxyLifecycleManager while it lives and to the DialogShowManager
// while it shows.
package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.page.dialog.DialogShowManager;

public class ProxyDialogFragment extends DialogFragment implements ProxyComponent {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProxyLifecycleManager.getInstance().notifyCreated(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return onCreateContentView(inflater, container);
    }

    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return onCreateView(inflater, container);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogShowManager.getInstance().notifyShow();
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogShowManager.getInstance().notifyDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProxyLifecycleManager.getInstance().notifyDestroyed(this);
    }
}
