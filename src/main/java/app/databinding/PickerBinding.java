package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.widget.RecyclerPreloadView;

/** Binding of fragment_picker: the picker's bar (back, cancel, action, count) over its thumbnail grid. */
public class PickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerPreloadView recyclerView;

    public PickerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private PickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        cancelText = (TextView) bindings[2];
        actionText = (TextView) bindings[3];
        countText = (TextView) bindings[4];
        recyclerView = (RecyclerPreloadView) bindings[5];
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
