// Stands in for the Kuaishou ad SDK (not part of this source): a presenter of a page: it is created on the page's
// root view, bound to the page's caller context, then unbound and destroyed; its child presenters follow it in
// order.
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View rootView;
    public Object callerContext;

    public void addPresenter(Presenter presenter) {
        children.add(presenter);
        if (rootView != null) {
            presenter.create(rootView);
        }
    }

    // The flag tells whether the child is bound with its parent; the stand-in binds every child.
    public void addPresenter(Presenter presenter, boolean bindWithParent) {
        addPresenter(presenter);
    }

    public final void create(View view) {
        rootView = view;
        onCreate();
        for (Presenter child : children) {
            child.create(view);
        }
    }

    public final void bind(Object context) {
        callerContext = context;
        onBind();
        for (Presenter child : children) {
            child.bind(context);
        }
    }

    public final void unbind() {
        for (Presenter child : children) {
            child.unbind();
        }
        onUnbind();
    }

    public final void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
