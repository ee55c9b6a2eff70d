/*
 * Keeps one shared list of extra tab pages and merges it after two built-in pages, hiding pages
 * whose span conflicts with the current session state.
 */
package app.binding.mapper

import app.databinding.mapper2.MineTabService
import app.ads.splash.ConnectionStatus
import app.databinding.main.FragmentTabService
import app.ui.binding.page.TabPage
import kotlin.LazyThreadSafetyMode

class PageRegistry {

    private val pages: MutableList<TabPage> = mutableListOf()

    fun addPage(page: TabPage) {
        pages.add(page)
    }

    fun getVisiblePages(): List<TabPage> {
        // Defaults come first, so built-in pages keep the leading positions; fresh default
        // instances are built on every call.
        return (createDefaultPages() + pages).filter { !isPageHidden(it) }
    }

    fun createDefaultPages(): List<TabPage> {
        return mutableListOf<TabPage>().apply {
            add(FragmentTabService())
            add(MineTabService())
        }
    }

    private fun isPageHidden(page: TabPage): Boolean {
        // Span 1 is hidden while a session is active and span 2 while none is; any other span is
        // always shown.
        return (page.span == 1 && ConnectionStatus.isSessionActive()) ||
                (page.span == 2 && !ConnectionStatus.isSessionActive())
    }

    companion object {
        /**
         * One shared registry, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PageRegistry() }
    }
}
