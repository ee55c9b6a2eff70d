package app.binding.main2.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of view_back_action: the back icon and the title beside it. */
public class BottomSheet extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView titleText;

    public BottomSheet(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BottomSheet(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        backIcon = (ImageView) b[1];
        titleText = (TextView) b[2];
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
