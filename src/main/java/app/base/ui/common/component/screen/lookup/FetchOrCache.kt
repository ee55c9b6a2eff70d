package app.base.ui.common.component.screen.lookup

import app.cache2.PageCache

/** The entry the page cache holds under [key] (a hit hands it out once), or null when none of the expected type is there. */
@Suppress("UNCHECKED_CAST")
fun <T> fetchOrCache(cache: PageCache, key: Any): T? = cache.get(key) as? T
