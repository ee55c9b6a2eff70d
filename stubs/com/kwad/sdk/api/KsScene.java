// Stands in for the Kuaishou ad SDK (not part of this source): the scene (ad slot) an app asks ads for; the SDK's
// SceneImpl is one.
package com.kwad.sdk.api;

public interface KsScene {
}
