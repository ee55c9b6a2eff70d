/*
 * Supplies ViewPager2 with fragments from a list of TabPage, which update replaces wholesale
 * before a full data-set change notice.
 */
package app.ui.fragmentadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.page.TabPage

class FragmentListAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
FragmentStateAdapter(fm, lifecycle) {
    private val items = mutableListOf<TabPage>()

    /**
     * Uses the page's existing fragment if it has one, otherwise asks the page to create one.
     */
    override fun createFragment(position: Int): Fragment = items[position].fragment ?: items[position].createFragment()

    override fun getItemCount() = items.size

    /**
     * A read-only view of the live list, so it reflects later update calls.
     */
    val list: List<TabPage>
        get() = items

    fun update(list:List<TabPage>?){
        items.clear()
        // A null or empty list leaves the adapter with no pages.
        if (!list.isNullOrEmpty()) items.addAll(list)
        notifyDataSetChanged()
    }
}
