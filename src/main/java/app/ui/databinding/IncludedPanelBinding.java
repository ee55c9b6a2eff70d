/*
 * Binds a layout whose root ConstraintLayout contains an included HeaderBinding and four views
 * found by id. The private constructor casts these and hands them to PreviewItemBinding. Change
 * tracking rests on mDirtyFlags, read and written under the instance lock. invalidateAll and
 * header field changes set bits in it. hasPendingBindings also consults the header, and
 * executeBindings clears the flags and then runs the header's bindings.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.generated3.ViewState;
import app.codec.strings.text.util.StringDecoder;

import com.axh.app.R;

public class IncludedPanelBinding extends PreviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    // Included header layout at slot 1 and the views with ids at slots 2 to 5
    static {
        sIncludes = new IncludedLayouts(6);
        // Index 0 places the include inside the root view; the two int arrays map it to slot 1 and
        // layout R.layout.oo5.
        sIncludes.setIncludes(0,
                new String[]{StringDecoder.decodeString(new byte[]{65, 71, 69, 56, 82, 121, 90, 57, 71, 79, 121, 118, 114, 80, 77, 72, 73, 65, 81, 53, 120, 105, 80, 97, 72, 67, 97, 77, 47, 81, 61, 61, 10}, 110)},
                new int[]{1}, new int[]{R.layout.oo5});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pxu, 2);
        sViewsWithIds.put(R.id.xgb, 3);
        sViewsWithIds.put(R.id.n8n, 4);
        sViewsWithIds.put(R.id.syx, 5);
    }

    public IncludedPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 6-entry array, one entry per slot, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludedPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single tracked field, id 0, which onFieldChange treats as
        // the header.
        super(bindingComponent, root, 1, (HeaderBinding) bindings[1], (android.widget.ImageView) bindings[3]
                , (com.app.ui.PinEntryView) bindings[5], (android.widget.TextView) bindings[4], (com.app.widgets.BackActionView) bindings[2]);
        // Must follow super, since header is only assigned there; this links the header to this
        // binding as its container.
        this.setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind; the header is invalidated separately because these
            // flags do not cover its views.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included header has unbound changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeFieldChange((HeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeFieldChange(HeaderBinding FragmentBase, int fieldId) {
        // Only fieldId equal to ViewState.STATE_NONE sets bit 0x1; any other id returns false.
        if (fieldId == ViewState.STATE_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing before the header runs means a change arriving during executeBindingsOn
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}
