// Stand-in for the Kuaishou ad SDK (not part of this source): the play state manager under its other name.
package com.kwad.components.core.state;

public class PlayerStateManager extends com.kwad.components.core.playcard.PlayerStateManager {
}
