package app.home.card.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import app.home.card.LinkTextViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.axh.mfsmxc.R;

/** Binding of info_dialog: the terms text shows the view model's terms text. */
public class InfoDialogBinding extends ViewDataBinding {
    public final RecyclerView indexList;
    public final RecyclerView itemList;
    public final TextView termsText;
    public final LottieAnimationView animationView;
    public final Button acceptButton;
    public final Button closeButton;
    private boolean mDirty = true;
    @Nullable private LinkTextViewModel mViewModel;

    public InfoDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 1);
        indexList = (RecyclerView) b[1];
        itemList = (RecyclerView) b[2];
        termsText = (TextView) b[3];
        animationView = (LottieAnimationView) b[4];
        acceptButton = (Button) b[5];
        closeButton = (Button) b[6];
        setRootTag(root);
        invalidateAll();
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.info_dialog, root, attachToRoot);
    }

    @Nullable
    public LinkTextViewModel getViewModel() {
        return mViewModel;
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
        updateLiveDataRegistration(0, terms);
        termsText.setText(terms == null ? null : terms.getValue());
    }
}
