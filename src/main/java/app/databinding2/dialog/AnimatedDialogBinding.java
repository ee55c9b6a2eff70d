package app.databinding2.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.home.card.LinkTextViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.axh.mfsmxc.R;

/** Binding of animated_dialog: the link and policy texts show the view model's terms and policy texts. */
public class AnimatedDialogBinding extends ViewDataBinding {
    public final TextView linkText;
    public final TextView policyText;
    public final LottieAnimationView animation;
    public final Button closeButton;
    public final Button dismissButton;
    private boolean mDirty = true;
    @Nullable private LinkTextViewModel mViewModel;

    public AnimatedDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private AnimatedDialogBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 2);
        linkText = (TextView) b[1];
        policyText = (TextView) b[2];
        animation = (LottieAnimationView) b[3];
        closeButton = (Button) b[4];
        dismissButton = (Button) b[5];
        setRootTag(root);
        invalidateAll();
    }

    public static AnimatedDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.animated_dialog, root, attachToRoot);
    }

    public void setViewModel(@Nullable LinkTextViewModel viewModel) {
        mViewModel = viewModel;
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
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<CharSequence> terms = mViewModel == null ? null : mViewModel.getTermsText();
        LiveData<CharSequence> policy = mViewModel == null ? null : mViewModel.getPolicyText();
        updateLiveDataRegistration(0, terms);
        updateLiveDataRegistration(1, policy);
        linkText.setText(terms == null ? null : terms.getValue());
        policyText.setText(policy == null ? null : policy.getValue());
    }
}
