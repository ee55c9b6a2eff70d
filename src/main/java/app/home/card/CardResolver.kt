/*
 * Builds a ConsentItemData for a key by comparing it, in order, against three decoded constants
 * and filling in a resource id plus two localized strings.
 */
package app.home.card

import com.axh.mfsmxc.R
import com.mv.bl.StringCipher

import app.codec.strings.StringDecoder
import app.ui.base.AppContext

// Maps a card key to its icon, title and subtitle; unknown keys get an empty card.
object CardResolver {
    fun resolve(key: String): ConsentItemData {
        val context = AppContext.getApplication()
        // Branches are tried top to bottom and the first decoded value equal to key wins, so a
        // later branch matching the same value never runs.
        return when (key) {
            // The original key is passed through unchanged as the last field.
            StringDecoder.decodeString(byteArrayOf(), 24) -> ConsentItemData(
                R.mipmap.qyi, context.getString(R.string.nh9), context.getString(R.string.w1m), key)
            StringCipher.decode(byteArrayOf(), 28) -> ConsentItemData(
                R.drawable.q3c, context.getString(R.string.rdi), context.getString(R.string.zte), key)
            StringDecoder.decodeString(byteArrayOf(), 118) -> ConsentItemData(
                R.drawable.hy8, context.getString(R.string.rqy), context.getString(R.string.j91), key)
            else -> ConsentItemData(0, "", "", key)
        }
    }
}
