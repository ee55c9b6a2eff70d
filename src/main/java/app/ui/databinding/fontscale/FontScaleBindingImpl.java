/*
 * Concrete binding that finds the layout's views by id and hands them to its superclass. The
 * public constructor lets ViewDataBinding.mapBindings fill a nine-slot array, then casts each slot
 * to the expected view type. A single dirty flag, guarded by this object's lock, records whether a
 * rebind is pending. With no binding expressions present, executeBindings only clears that flag.
 */
package app.ui.databinding.fontscale;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.axh.mfsmxc.R;

public class FontScaleBindingImpl extends FontScaleMarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Each view id maps to its slot in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.k7o, 1);

    sViewsWithIds.put(R.id.f_f, 2);

    sViewsWithIds.put(R.id.w1, 3);

    sViewsWithIds.put(R.id.c5d, 4);

    sViewsWithIds.put(R.id.bfd, 5);

    sViewsWithIds.put(R.id.wwt, 6);

    sViewsWithIds.put(R.id.zgh, 7);

    sViewsWithIds.put(R.id.uwb, 8);
  }

  public FontScaleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FontScaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, the view with id k7o lands in slot 1 and becomes the FrameLayout container,
    // while slot 0 is the root ConstraintLayout.
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageButton) bindings[8],
        (TextView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[7],
        (FontScaleMarkView) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a nonzero flag makes hasPendingBindings return true until executeBindings resets
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        mDirtyFlags = 0;
    }
  }
}
