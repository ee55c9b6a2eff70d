/*
 * Binds a ConstraintLayout root that holds an included header, an included detail panel and a
 * BackActionView, and keeps the two nested bindings in step with its own. One dirty-flag word,
 * guarded by synchronizing on this instance, records what needs rebinding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to both child bindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.BR;
import com.app.main.R;
import com.app.widgets.BackActionView;

public class IncludedLayoutBinding extends IncludedBindingBase  {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bits are 0x1 for a detail panel change, 0x2 for a header change and 0x4 for a full
   * invalidation; the -1 start value is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public IncludedLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludedLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are 0 for the root ConstraintLayout, 1 for the header include, 2 for the detail panel
    // include and 3 for the action_button view; the 2 is the number of observed local fields.
    super(bindingComponent, root, 2,
        (DetailPanelBinding) bindings[2], (HeaderBinding) bindings[1], (BackActionView) bindings[3]);
    setContainedBinding(this.detailPanel);
    setContainedBinding(this.header);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    detailPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (detailPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((DetailPanelBinding) object, fieldId);
      case 1 :
        return onHeaderChanged((HeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(DetailPanelBinding ToolbarChanged, int fieldId) {
    // Only a change reported for all fields (BR._all) marks this child dirty; any other field id
    // is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderChanged(HeaderBinding HeaderChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children rebind, so a change that arrives during the pass
      // sets a fresh bit that hasPendingBindings will report.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
    executeBindingsOn(detailPanel);
  }
  static {
    // The include entries hang under slot 0: the views tagged header and detail_panel go to slots
    // 1 and 2 and use the header and detail_panel layouts.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0,
      new String[] {"header","detail_panel"},
      new int[] {1,2},
      new int[] {R.layout.header,R.layout.detail_panel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 3);
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
    this.detailPanel.setLifecycleOwner(lifecycleOwner);
  }

}
