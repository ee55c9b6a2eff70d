/*
 * Concrete OrBinding with no bound variables. The constructor pulls the root and the rw3 view out
 * of the tree via mapBindings, hands them to OrBinding, tags the root with this binding and marks
 * it dirty. executeBindings only clears the dirty flag, so each rebind just resets the pending
 * state.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.axh.mfsmxc.R;

/**
 * OrBinding 的实现类
 */
public class LayoutBinding16 extends app.ui.databinding.OrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.rw3 to slot 1 of the bindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.rw3, 1);
    }
    /**
     * Starts at -1, all bits set, so the binding counts as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public LayoutBinding16(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root in slot 0 and rw3 in slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutBinding16(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout and slot 1 becomes cachedView, so both casts depend on the
        // layout's view types.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quararo.widget.CachedTextView) bindings[1]
            );
        // The root's plain tag is cleared, then setRootTag stores this binding on the root so bind
        // can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks all bindings stale before requestRebind schedules
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; resetting the flag makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
