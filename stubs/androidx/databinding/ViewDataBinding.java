// Stand-in for androidx.databinding.ViewDataBinding of AndroidX Data Binding (its runtime is not served here):
// the base of the app's binding classes. It maps a layout's views into the slots a binding asks for, runs the
// binding's executeBindings() on the main thread after a change (once its lifecycle owner is started),
// observes the LiveData fields a binding registers, and runs included bindings with the one that holds them.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ViewDataBinding implements Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // weak both ways: a root view and its binding live as long as the app holds them
    private static final Map<View, WeakReference<ViewDataBinding>> BOUND_ROOTS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    // Runs executeBindings() soon on the main thread; an included binding asks the one that holds it.
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // runs on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // Stops observing the LiveData fields.
    public void unbind() {
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.unregister();
            }
        }
    }

    // Observes the LiveData of a field while the lifecycle owner is active; a change calls onFieldChange.
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.mTarget == observable) {
                return false;
            }
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    protected void setRootTag(View view) {
        BOUND_ROOTS.put(view, new WeakReference<>(this));
    }

    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> binding = view == null ? null : BOUND_ROOTS.get(view);
        return binding == null ? null : binding.get();
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Puts the views of the layout under root into their slots: the root into slot 0, a view tagged
     * "binding_N" into slot N, a view whose id viewsWithIds names into that slot, and the binding of each
     * included layout into its slot. The roots of included layouts are the tagged children of the view that
     * holds them, in layout order; an include without its slot in the table takes the next slot that nothing
     * else claims.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        int[][] includeSlots = includes == null ? null : includes.slots(numBindings, viewsWithIds);
        mapBindings(bindingComponent, root, bindings, includes, includeSlots, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, int[][] includeSlots, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // the root of another binding
        }
        int index = isRoot ? 0 : slotOf(view, viewsWithIds);
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int[] layoutIds = includeSlots == null || index < 0 || index >= includeSlots.length
                ? null : includes.mLayoutIds[index];
        int next = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (layoutIds != null && next < layoutIds.length && isIncludedRoot(child)) {
                int slot = includeSlots[index][next];
                if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, layoutIds[next]);
                }
                next++;
            } else {
                mapBindings(bindingComponent, child, bindings, includes, includeSlots, viewsWithIds, false);
            }
        }
    }

    private static int slotOf(View view, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            try {
                return Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        int id = view.getId();
        return id == View.NO_ID || viewsWithIds == null ? -1 : viewsWithIds.get(id, -1);
    }

    private static boolean isIncludedRoot(View view) {
        Object tag = view.getTag();
        return tag instanceof String && !((String) tag).startsWith(BINDING_TAG_PREFIX);
    }

    protected static class IncludedLayouts {
        private final int[][] mIndexes;
        private final int[][] mLayoutIds;

        public IncludedLayouts(int bindingCount) {
            mIndexes = new int[bindingCount][];
            mLayoutIds = new int[bindingCount][];
        }

        // index: the slot of the view that holds the includes; layouts: their tags (the roots are found in order).
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            mIndexes[index] = indexes;
            mLayoutIds[index] = layoutIds;
        }

        // The slot of each include: the one given, else the next one free of the root, the views with ids,
        // the holders of includes and the given include slots.
        int[][] slots(int numBindings, SparseIntArray viewsWithIds) {
            boolean[] taken = new boolean[numBindings];
            taken[0] = true;
            for (int i = 0; viewsWithIds != null && i < viewsWithIds.size(); i++) {
                mark(taken, viewsWithIds.valueAt(i));
            }
            for (int holder = 0; holder < mLayoutIds.length; holder++) {
                if (mLayoutIds[holder] != null) {
                    mark(taken, holder);
                    for (int j = 0; mIndexes[holder] != null && j < mIndexes[holder].length; j++) {
                        mark(taken, mIndexes[holder][j]);
                    }
                }
            }
            int[][] slots = new int[mLayoutIds.length][];
            int free = 0;
            for (int holder = 0; holder < mLayoutIds.length; holder++) {
                if (mLayoutIds[holder] == null) {
                    continue;
                }
                slots[holder] = new int[mLayoutIds[holder].length];
                for (int j = 0; j < slots[holder].length; j++) {
                    if (mIndexes[holder] != null && j < mIndexes[holder].length) {
                        slots[holder][j] = mIndexes[holder][j];
                    } else {
                        while (free < numBindings && taken[free]) {
                            free++;
                        }
                        slots[holder][j] = free < numBindings ? free : -1;
                        mark(taken, free);
                    }
                }
            }
            return slots;
        }

        private static void mark(boolean[] taken, int slot) {
            if (slot >= 0 && slot < taken.length) {
                taken[slot] = true;
            }
        }
    }

    private class LiveDataListener implements Observer<Object> {
        private final int mLocalFieldId;
        private final LiveData<?> mTarget;
        private LifecycleOwner mOwner;
        private boolean mRegistering;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner owner) {
            if (mOwner != null) {
                mTarget.removeObserver(this);
            }
            mOwner = owner;
            if (owner != null) {
                mRegistering = true;
                try {
                    ((LiveData<Object>) mTarget).observe(owner, this);
                } finally {
                    mRegistering = false;
                }
            }
        }

        void unregister() {
            mTarget.removeObserver(this);
            mOwner = null;
        }

        @Override
        public void onChanged(Object value) {
            if (!mRegistering) {
                handleFieldChange(mLocalFieldId, mTarget, 0);
            }
        }
    }
}
