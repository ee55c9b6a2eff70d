/*
 * Describes one navigation tab and is registered as a TypedItem service, so the tab host can
 * discover it without a direct reference. The interface getters forward to local helpers that
 * supply icons, title and ordering. The tab's page is resolved from a route path when the fragment
 * is created.
 */
package app.databinding.main

import androidx.fragment.app.Fragment
import app.init.FragmentUtils
import app.binding.model.TypedItem
import app.binding.util.ResourceUtils
import app.ui.base.AppContext
import app.security.strings.codec.impl.StringCodec
import app.ui.binding.page.TabPage
import com.axh.mfsmxc.R
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mv.bl.StringDecoder

@Service(function = [TypedItem::class])
@IAARouter
class FragmentTabService : TabPage(0), TypedItem {
    fun getRoutePath(): String = StringCodec.decode(byteArrayOf(), 154)

    fun getSelectedDrawable(): Int = R.drawable.azw

    fun getNormalIconRes(): Int = R.drawable.nbk

    fun getTitleText(): String = ResourceUtils.getString(R.string.v4j)

    val itemType: Int
        get() = 0
    /**
     * Returns a fixed type code, and getPosition reports this same value.
     */
    override fun getType(): Int = 100001

    // TypedItem 接口要求提供的方法
    override fun getPageId(): Int = getNormalIconRes()

    /**
     * Maps the interface's single icon to the selected-state drawable.
     */
    override fun getIconRes(): Int = getSelectedDrawable()

    override fun getTitle(): String = getTitleText()

    override fun getPosition(): Int = getType()

    fun getExtra(): String = ""

    /**
     * Falls back to a bare Fragment, so the caller always gets a non-null page even when the route
     * cannot be resolved.
     */
    override fun createFragment(): Fragment {
        val fragment =
            FragmentUtils.createFragment(AppContext.getContext(), getRoutePath())
        if (fragment != null) {
            return fragment
        } else {
            return Fragment()

        }
    }

    companion object {
        @JvmField
        val adTag = StringDecoder.decodeString(byteArrayOf(), 171)
    }
}
