/*
 * Describes a second TypedItem tab service with type code 10086. It supplies its icon, page id,
 * position and title. It builds its fragment through FragmentUtils from a decoded name, using a
 * StringDecoder from another package.
 */
package app.databinding.mapper2

import androidx.fragment.app.Fragment
import app.binding.model.TypedItem
import app.binding.util.ResourceUtils
import app.ui.base.AppContext
import app.init.FragmentUtils
import app.ui.binding.page.TabPage
import com.axh.mfsmxc.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mv.bl.StringDecoder

@Service(function = [TypedItem::class])
@IAARouter
class MineTabService : app.binding.model.TypedItem, TabPage(0) {
    /**
     * Reports position 0, the same value HomeTabService returns.
     */
    override fun getPosition(): Int = 0
    override fun getIconRes(): Int = R.drawable.z1b
    override fun getPageId(): Int = R.drawable.z18
    override fun getType(): Int =10086
    /**
     * Mirrors getType, so both report 10086.
     */
    fun getItemType(): Int = getType()

    override fun getTitle(): String {
        return ResourceUtils.getString(R.string.ffs)

    }

    override fun createFragment(): Fragment {
        // The decoder here is com.mv.bl.StringDecoder and is called with key 235. If FragmentUtils
        // returns null, a plain Fragment is used instead.
        return FragmentUtils.createFragment(AppContext.getContext(), StringDecoder.decodeString(byteArrayOf(), 235)) ?: Fragment()
    }

}
