/*
 * View model that adds nothing to BaseViewModel beyond a no-argument constructor.
 */
package app.onboarding.permission;

import app.binding.generated.nodes.BaseViewModel;

public final class LegacyBridge extends BaseViewModel {
    public LegacyBridge() {
    }
}
