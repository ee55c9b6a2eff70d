/*
 * Concrete binding for a card with a ConstraintLayout root, an ImageButton, two TextViews and a
 * FrameLayout. The constructor finds the views by id through ViewDataBinding.mapBindings, hands
 * them to the ButtonTextFrameBindingBase constructor, then schedules a first pass. There are no
 * variables or observed fields, so the bind cycle only moves dirtyFlags between pending and clear.
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.binding.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.app.R;

public class ButtonTextCardBindingImpl extends ButtonTextFrameBindingBase {

    private final ConstraintLayout rootLayout;

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 so a new binding reports pending work before its first executeBindings.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        includedLayouts = null;
        // Slot 0 of the bindings array is kept for the root, so the four ids take slots 1 to 4.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.k7o, 1);
        viewIdMap.put(R.id.wwt, 2);
        viewIdMap.put(R.id.bfd, 3);
        viewIdMap.put(R.id.uwb, 4);
    }

    public ButtonTextCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the root slot plus the four mapped ids; no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ButtonTextCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. The ImageButton comes from slot 4 (uwb), the
        // TextViews from slots 2 (wwt) and 3 (bfd), and the FrameLayout from slot 1 (k7o). The 0
        // means no observed fields.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once lookup is done; setRootTag then stores this binding on the
        // root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so the binding reports pending until the
        // first executeBindings.
        invalidateAll();
    }

}
