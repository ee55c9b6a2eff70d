/*
 * Builds an ImageLabelBinding over a ConstraintLayout root by looking up four views by id and
 * passing them to the parent constructor. It has no variables and no observed fields, so its bind
 * cycle only toggles dirtyFlags. invalidateAll marks the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero, each under the
 * instance lock.
 */
package app.binding.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.app.R;

public class ImageLabelCardBindingImpl extends ImageLabelBinding {

    private final ConstraintLayout rootLayout;

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * -1 sets every bit, so a new instance counts as pending.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        includedLayouts = null;
        // Index 0 is the root, so ids are numbered from 1.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.f_f, 1);
        viewIdMap.put(R.id.bfd, 2);
        viewIdMap.put(R.id.zgh, 3);
        viewIdMap.put(R.id.uwb, 4);
    }

    public ImageLabelCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one for the root and four for the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ImageLabelCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slot 4 (uwb) to firstImage, slot 1 (f_f) to secondImage, slot 3 (zgh) to thirdImage
        // and slot 2 (bfd) to label, with 0 observed fields.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view after the root's tag is cleared.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

}
