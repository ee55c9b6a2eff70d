/*
 * Describes one bottom tab and registers it as a TypedItem service. It supplies an icon, page id,
 * type code, position and title. It builds its page fragment through FragmentUtils from a name
 * decoded at runtime.
 */
package app.databinding.mapper2

import androidx.fragment.app.Fragment
import app.binding.model.TypedItem
import app.binding.util.ResourceUtils
import app.codec.strings.StringDecoder
import app.ui.base.AppContext
import app.init.FragmentUtils
import app.ui.binding.page.TabPage
import com.axh.mfsmxc.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter

@Service(function = [TypedItem::class])
@IAARouter
class HomeTabService : app.binding.model.TypedItem, TabPage(0) {
    override fun getIconRes(): Int = R.drawable.hy1
    /**
     * The page id is taken from a drawable resource id that differs from the icon's.
     */
    override fun getPageId(): Int = R.drawable.i9c
    override fun getType(): Int = 10088
    override fun getPosition(): Int = 0
    /**
     * Mirrors getType, so both report 10088.
     */
    fun getItemType(): Int = getType()

    override fun getTitle(): String {
        return ResourceUtils.getString(R.string.m80)

    }

    override fun createFragment(): Fragment {
        // Returns an empty Fragment if FragmentUtils gives null, so the tab still has a page to
        // show.
        return FragmentUtils.createFragment(AppContext.getContext(), StringDecoder.decodeString(byteArrayOf(), 0)) ?: Fragment()
    }

}
