package app.ads.types

import app.sync.ContentFilterHelper

/** Ad types by how their loaded ads are kept. */
object AdTypes {

    /** A loaded ad of a cacheable type waits in the ready cache for a slot that asks for one. */
    @JvmStatic
    fun isCacheable(type: String): Boolean = ContentFilterHelper.isBlockedUrl(type)
}
