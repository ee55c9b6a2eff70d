package app.main.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.card.LinkTextViewModel;
import com.axh.mfsmxc.R;

/** Binding of consent_dialog: the two link texts show the view model's policy and terms texts. */
public abstract class ConsentDialogBinding extends ViewDataBinding {
    @NonNull public final TextView firstLinkText;
    @NonNull public final TextView secondLinkText;
    @NonNull public final CheckBox consentCheckBox;
    @NonNull public final Button cancelButton;
    @NonNull public final Button confirmButton;
    @Nullable protected LinkTextViewModel mViewModel;

    protected ConsentDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView firstLinkText,
            TextView secondLinkText, CheckBox consentCheckBox, Button cancelButton, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstLinkText = firstLinkText;
        this.secondLinkText = secondLinkText;
        this.consentCheckBox = consentCheckBox;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable LinkTextViewModel viewModel);

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.consent_dialog, root, attachToRoot);
    }
}
