/*
 * Concrete ButtonStatusFrameBinding for a ConstraintLayout root. The public constructor maps five
 * view ids to slots of a bindings array. The private one casts those slots into the parent's
 * fields and marks the binding dirty. There are no variables or observed fields, so binding only
 * sets dirtyFlags back to 0. invalidateAll, executeBindings and hasPendingBindings share that flag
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

public class StatusCardBindingImpl extends ButtonStatusFrameBinding {

    private final ConstraintLayout rootLayout;

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 so the binding counts as pending from the start.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        includedLayouts = null;
        // Slot 0 is the root, and the five ids fill slots 1 to 5.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.bln, 1);
        viewIdMap.put(R.id.psm, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.mkz, 4);
        viewIdMap.put(R.id.uwb, 5);
    }

    public StatusCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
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

    private StatusCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as closeButton 5 (uwb), titleText 4 (mkz), image 2 (psm), container 1 (bln)
        // and footerText 3 (title), so the view with R.id.title lands in footerText.
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (TextView) bindings[4], (com.app.widgets.image.RecyclingImageView) bindings[2], (FrameLayout) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind for the first pass.
        invalidateAll();
    }

}
