package app.main.home.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.home.card.LinkTextViewModel;

public class ConsentDialogBindingImpl extends ConsentDialogBinding {
    private boolean mDirty = true;

    public ConsentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ConsentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2], (CheckBox) bindings[3],
                (Button) bindings[4], (Button) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LinkTextViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        LinkTextViewModel vm = mViewModel;
        LiveData<CharSequence> policy = vm == null ? null : vm.getPolicyText();
        LiveData<CharSequence> terms = vm == null ? null : vm.getTermsText();
        updateLiveDataRegistration(0, policy);
        updateLiveDataRegistration(1, terms);
        firstLinkText.setText(policy == null ? null : policy.getValue());
        secondLinkText.setText(terms == null ? null : terms.getValue());
    }
}
