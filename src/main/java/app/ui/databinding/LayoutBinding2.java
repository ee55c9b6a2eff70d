package app.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.widgets.BackActionView;
import com.axh.mfsmxc.R;
import com.luck.picture.lib.photoview.PhotoView;

/** Binding of cc6: the photo, the included video header (hnk) and the back bar. */
public class LayoutBinding2 extends PhotoPanelBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);

    static {
        sIncludes.setIncludes(0, new String[]{"hnk"}, new int[]{1}, new int[]{R.layout.hnk});
    }

    public LayoutBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private LayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VideoPlayerBinding) bindings[1], (PhotoView) bindings[2],
                (BackActionView) bindings[3]);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
