package app.empty;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ComponentSetProvider {
    @NonNull
    Set<app.core.module.Component> getEmptySet();
}
