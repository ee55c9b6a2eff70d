/*
 * Turns EntryInfo records into CardItem rows for a titled section and wires their clicks.
 * populateItems copies each entry's fields into a new CardItem and attaches an ItemBinder. It then
 * stores the list and binds the group. When a row is bound, ItemBinder takes the holder's context
 * and sets one shared listener on all of its click views. A click starts DetailActivity for the
 * item's target and reports the click. The activity's result callback then logs the outcome and
 * reports it through ItemReporter.
 */
package app.ui.list.section

import android.content.Context
import android.view.View
import app.ui.common.card.model.CardGroup
import app.ui.common.card.model.CardItem
import app.ui.common.card.model.CardState
import app.ui.common.card.report.LogModule
import app.log.log
import app.ui.keyboard.ContextProvider
import app.ui.list.report.ItemReporter
import app.ui.livedata.ItemCallback
import app.util.text.StringDecoder
import com.launcher.DetailActivity
import com.lur.obf.StringCipher

class ItemSection(private val title: String) : ItemBase(title) {

    fun populateItems(
        group: CardGroup?,
        list: List<EntryInfo>
    ) {
        val cardItems: MutableList<CardItem> =
            ArrayList()
        for (entry in list) {
            val item = CardItem().apply {
                setKey(entry.getKey())
                setSubtitle("")
                setTitle(entry.getTitle())
                setCover(entry.getCover())
                setSummary(entry.getSummary())
                setExtra(entry.getExtra())
                setSource(StringCipher.decode(byteArrayOf(), 68))
                setBinder(ItemBinder(this))
                setGroup(group)
                // Null or empty tags give 0, and one or more tags give 1.
                setTagState(if ((getTags()?.size ?: 0) > 0) 1 else 0)
            }
            cardItems.add(item)
        }
        setItems(cardItems)
        bindGroup(group)
    }

    inner class ItemBinder(val item: CardItem) :
        ItemCallback<CardState> {
        /**
         * Only a starting value: accept replaces it with the bound view's context before any
         * listener is set.
         */
        private var context: Context = ContextProvider.instance.context
        private val clickListener = View.OnClickListener { v ->
            DetailActivity.Companion.startActivity(
                context, item.getTargetId() ?: "", item.getTargetName() ?: "", 1, object :
                    ItemCallback<Boolean?> {
                    override fun accept(isSuccess: Boolean?) {
                        LogModule.CARD.log(
                            StringCipher.decode(byteArrayOf(), 14),
                            StringDecoder.decode(byteArrayOf(), 164) + isSuccess
                        )
                        ItemReporter.instance.onItemResult(
                            reportKey(),
                            context,
                            item
                        )
                    }
                })
            // Sent as soon as the activity is started, before any result arrives.
            ItemReporter.instance.onItemClick(
                reportKey(),
                context,
                item
            )
        }

        override fun accept(
            holder: CardState
        ) {
            context = holder.getItemView().context
            for (view in holder.getClickViews()) {
                view.setOnClickListener(clickListener)
            }
        }
    }

    override val sectionTitle: String
        get() = title
}
