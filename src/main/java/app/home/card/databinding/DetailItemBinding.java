package app.home.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.card.LabeledIndex;
import com.axh.mfsmxc.R;

/** Binding of detail_item: a [LabeledIndex]'s icon (its index is a drawable) and label. */
public class DetailItemBinding extends ViewDataBinding {
    private final ImageView icon;
    private final TextView label;
    private boolean mDirty = true;
    @Nullable private LabeledIndex mItem;

    public DetailItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        icon = (ImageView) b[1];
        label = (TextView) b[2];
        setRootTag(root);
    }

    public static DetailItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.detail_item, root, attachToRoot);
    }

    @Nullable
    public LabeledIndex getItem() {
        return mItem;
    }

    public void setItem(@Nullable LabeledIndex item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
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
        mDirty = false;
        LabeledIndex item = mItem;
        if (item == null) return;
        icon.setImageResource(item.getIndex());
        label.setText(item.getLabel());
    }
}
