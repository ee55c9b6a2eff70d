/*
 * Serves ViewPager2 pages from a list of fragment instances, which replaceFragments swaps as a
 * whole; the item count is the list size.
 */
package app.cleaner.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

    private val fragments by lazy { mutableListOf<Fragment>() }

    /**
     * Returns the stored instance itself, so position must lie within the current list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount() = fragments.size

    fun replaceFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
    }
}
