/*
 * Prepares tab pages for display. loadPages builds a fragment for each visible page and logs the
 * start, each skipped page and the end. filterEnabled returns the pages that are visible. A page
 * whose fragment creation throws is left with a null fragment, so callers must handle pages that
 * have none.
 */
package app.binding.mapper

import app.logging.facade.LogManager
import app.security.text.cipher.codec.TextDecoder
import app.ui.binding.page.TabPage
import com.mv.bl.StringDecoder

object PageUtils {
    private val TAG = StringDecoder.decodeString(byteArrayOf(), 5)

    fun loadPages(pages: List<TabPage>) {
        LogManager.logInfoTagged(TextDecoder.decode(byteArrayOf(), 12), StringDecoder.decodeString(byteArrayOf(), 171))
        for (page in pages) {
            if (!page.isVisible) {
                LogManager.logInfoTagged(TextDecoder.decode(byteArrayOf(), 170), "${StringDecoder.decodeString(byteArrayOf(), 18)}${page.title}${StringDecoder.decodeString(byteArrayOf(), 81)}")
                continue
            }
            try {
                // The exception is caught for each page separately, so one failing page does not
                // stop the rest from loading.
                page.fragment = page.createFragment()
            } catch (t: Throwable) {
                t.printStackTrace()
                page.fragment = null
            }
        }
        LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 247), TextDecoder.decode(byteArrayOf(), 200))
    }

    fun filterEnabled(pages: List<TabPage>): List<TabPage> {
        // Works on a copy, so the caller's list is unchanged; an empty input gives an empty
        // result.
        return pages.toMutableList().apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                if (!iterator.next().isVisible) {
                    iterator.remove()
                }
            }
        }
    }
}
