/*
 * Binding for a layout whose root is a ConstraintLayout holding an image view and a text view,
 * with no variables or observable fields to bind. The two-argument constructor collects the
 * inflated views into an array through mapBindings. The three-argument constructor passes the two
 * child views to the base class, keeps the root and queues a first rebind. One dirty flag, read
 * and written under this object's lock, records whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding.constraint;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public class AltConstraintLayoutBinding extends AltConstraintLayoutBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array, 1 for one view and 2 for the
        // other; slot 0 holds the root.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.ftx, 1);
        sViewIds.put(R.id.fkk, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    public long dirtyFlags = -1;

    public AltConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root in slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    public AltConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root, which the binding does not read again after construction.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so the first executeBindings runs even
        // though nothing is bound.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks the binding dirty.
        return false;
    }

}
