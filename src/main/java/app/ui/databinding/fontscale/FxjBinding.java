package app.ui.databinding.fontscale;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mapper2.feature.MappedLayoutBinding;

/** Binding of layout fxj: like qus, a bare FrameLayout root with no variables. */
public class FxjBinding extends MappedLayoutBinding {
    public FxjBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
