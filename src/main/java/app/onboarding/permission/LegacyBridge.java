package app.onboarding.permission;

import app.library.arch.viewmodel.BaseViewModel;

public final class LegacyBridge extends BaseViewModel {
    public LegacyBridge() {
    }
}
