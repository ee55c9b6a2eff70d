package app.ui.databinding.fontscale;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout xs_, which holds the views of the font-scale mark layout an1 under the same ids. */
public class Xs_Binding extends FontScaleBindingImpl {
    public Xs_Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
