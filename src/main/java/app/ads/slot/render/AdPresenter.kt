package app.ads.slot.render

import app.ads.mediaview.OverlayHost
import app.auth.credentials.SessionState
import app.lifecycle.tracking.ScreenTracker

/** A loaded ad that can be put into a slot's host and released again. */
interface AdPresenter {

    /** Puts the ad into the host for the request; false when it could not be shown. */
    fun bindTo(ancAd: SessionState, holder: OverlayHost, screenTracker: ScreenTracker?): Boolean

    /** Where the ad's view sits in its slot. */
    fun getPosition(): Int

    fun close()
}
