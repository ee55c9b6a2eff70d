/*
 * Builds a read-only list screen of diagnostic rows. Each row turns one part of the current remote
 * config, some cached counters or a loaded timestamp into a line of text. The fragment inflates
 * its binding, hands its RecyclerView to ItemListFragment and supplies the rows from loadItems.
 * Every row extends AbstractTextItem, whose computeText fetches the config, lets the subclass
 * extract one section and calls compute only when both are present. AbstractDataItem fixes that
 * section to the ad settings bundle, and joinItemNames renders the scene lists several rows share.
 */
package app.client.feature.ads.format

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.CacheStore
import app.data.local.prefs.key.impl.CacheKeys
import app.sdk.remote.binding.config.model.AccountProfile
import app.sdk.remote.binding.config.model.AdSettings
import app.ui.main.common.config.AdModels.Catalog
import app.sdk.remote.binding.config.model.AdConfig as MsgCfg
import app.ui.main.common.config.AdModels.PopupMessage
import app.sdk.remote.binding.config.model.TabConfig
import binding.model.AppConfig
import binding.model.RemoteConfig
import app.feature.tools.main.binding.FragmentPairListBinding as PictureListBinding
import app.ui.main.common.time.TimeSource
import app.util.text.cipher.impl.StringCipher
import com.mv.bl.StringDecoder
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

class SampleListFragment : ItemListFragment() {
    companion object {
        @JvmStatic
        fun create(): SampleListFragment {
            // The arguments bundle is empty; the fragment reads nothing from it.
            val args = Bundle()

            val fragment = SampleListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only in createBinding; recyclerView and onActivityCreated read it, so reading it
     * before createBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PictureListBinding

    /**
     * Rows are appended in the order they should be listed, so moving a call here moves that row
     * on screen.
     */
    override suspend fun loadItems(): java.util.ArrayList<Item> {
        // Capacity 16 leaves room for the fourteen rows added below without growing the list.
        val items = ArrayList<Item>(16)
        appendItem(items, TimedLabelItem())
        appendItem(items, ClassNameItem())
        appendItem(items, ItemTypeItem())
        appendItem(items, ListSizeItem())
        appendItem(items, WrappedItem())
        appendItem(items, NameItem())
        appendItem(items, GroupCountItem())
        appendItem(items, ScoreItem())
        appendItem(items, SummaryItem())
        appendItem(items, DetailItem())
        appendItem(items, ConfigItem())
        appendItem(items, CountItem())
        appendItem(items, TagsItem())
        appendItem(items, MetadataItem())
        return items
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PictureListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Reads the lateinit binding, so the base class must not ask for this before createBinding has
     * run.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set after super.onActivityCreated, when createBinding has already assigned binding.
        binding.title = StringCipher.decode(byteArrayOf(), 117)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * F is the config section a row needs; computeText produces a placeholder instead of calling
     * compute when the config or that section is missing.
     */
    abstract class AbstractTextItem<F>(title: CharSequence) : TextItem(title) {
        override suspend fun computeText(): CharSequence {
            // With no current config, extract and compute are skipped and a fixed placeholder text
            // is returned.
            val cfg = RemoteConfig.getCurrentConfig() ?: return StringDecoder.decode(byteArrayOf(), 47)

            // The return inside the argument leaves computeText early with a second placeholder
            // when extract yields null, so compute only ever gets a non-null section.
            return compute(cfg, extract(cfg) ?: return StringDecoder.decode(byteArrayOf(), 165))
        }

        /**
         * Returning null here makes the row show the missing-section placeholder.
         */
        abstract fun extract(cfg: AppConfig): F?

        abstract suspend fun compute(cfg: AppConfig, data: F): CharSequence
    }

    abstract class AbstractDataItem(title: CharSequence)
        : AbstractTextItem<AdSettings>(title) {

        /**
         * Every AbstractDataItem row works from the same bundle, so a null bundle blanks all of
         * them at once.
         */
        override fun extract(cfg: AppConfig): AdSettings? {
            return cfg.bundle
        }
    }

    /**
     * Builds six labeled lines, one per timing field of the bundle, each compared against the same
     * loaded timestamp.
     */
    class TimedLabelItem : AbstractDataItem(StringCipher.decode(byteArrayOf(), 121)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val textA = loadLine(data.showStartMillis, StringCipher.decode(byteArrayOf(), 156))
            val textB = loadLine(data.retryCount, StringCipher.decode(byteArrayOf(), 131))
            val textC = loadLine(data.cacheUntilMillis, StringDecoder.decode(byteArrayOf(), 85))
            val textD = loadLine(data.flowDelay, StringCipher.decode(byteArrayOf(), 36))
            val textE = loadLine(data.blankLazyBMillis, StringDecoder.decode(byteArrayOf(), 174))
            val textF = loadLine(data.timeoutMillis, StringDecoder.decode(byteArrayOf(), 243))

            // Separators are placed only between the six parts, so nothing is appended after the
            // last line.
            return textA + StringCipher.decode(byteArrayOf(), 194) +
                    textB + StringCipher.decode(byteArrayOf(), 241) +
                    textC + StringCipher.decode(byteArrayOf(), 238) +
                    textD + StringDecoder.decode(byteArrayOf(), 169) +
                    textE + StringCipher.decode(byteArrayOf(), 224) +
                    textF
        }

        private suspend fun loadLine(millis: Long, label: String): String {
            // Each call asks TimeSource for the timestamp again and suspends on await, so the six
            // lines are loaded one after another.
            return TimeSource.loadTs().map { fmt(label, millis, it) }.await()
        }

        // Marks whether fewer than `millis` seconds have passed since the timestamp `ts`.
        private fun fmt(label: String, millis: Long, ts: Long): String {
            // This default stays unless the check below finds the timestamp recent enough.
            var text = StringCipher.decode(byteArrayOf(), 20)
            // Zero or negative values skip the check and keep the default text.
            if (millis > 0L) {
                val nowMillis = System.currentTimeMillis()
                // The difference is in seconds and taken as an absolute value, so a timestamp in
                // the future counts the same as one in the past; e.g. a ts 10,000 ms away gives
                // elapsed 10, and with millis 30 the text is replaced.
                val elapsed = abs(nowMillis - ts) / 1000L
                if (elapsed < millis) {
                    text = StringCipher.decode(byteArrayOf(), 107)
                }
            }
            // -1 is printed as a fixed word instead of the number; other negatives and zero are
            // printed as numbers.
            val seconds = if (millis != -1L) {
                millis.toString()
            } else {
                StringCipher.decode(byteArrayOf(), 87)
            }
            return label + StringCipher.decode(byteArrayOf(), 180) + seconds +
                    StringDecoder.decode(byteArrayOf(), 203) + text
        }
    }

    class ClassNameItem : AbstractTextItem<MsgCfg>(StringDecoder.decode(byteArrayOf(), 250)) {
        override fun extract(cfg: AppConfig): MsgCfg? {
            return cfg.msgCfg
        }

        override suspend fun compute(cfg: AppConfig, data: MsgCfg): CharSequence {
            // Relies on the section's toString output and appends the useNewsAd flag after it.
            return "$data${StringDecoder.decode(byteArrayOf(), 95)}${data.useNewsAd}]"
        }
    }

    class ItemTypeItem : AbstractTextItem<TabConfig>(StringCipher.decode(byteArrayOf(), 89)) {
        override fun extract(cfg: AppConfig): TabConfig? {
            return cfg.footer
        }

        override suspend fun compute(cfg: AppConfig, data: TabConfig): CharSequence {
            // Each tab may be null; the safe call then yields null, which string concatenation
            // prints as "null".
            return StringDecoder.decode(byteArrayOf(), 249) + data.firstTab?.type +
                    StringDecoder.decode(byteArrayOf(), 20) + data.secondTab?.type +
                    StringCipher.decode(byteArrayOf(), 93) + data.thirdTab?.type +
                    StringCipher.decode(byteArrayOf(), 107) + data.fourthTab?.type + '}'
        }
    }

    class ListSizeItem : AbstractTextItem<Catalog>(StringCipher.decode(byteArrayOf(), 99)) {
        override fun extract(cfg: AppConfig): Catalog? {
            return cfg.dataBlock
        }

        override suspend fun compute(cfg: AppConfig, data: Catalog): CharSequence {
            // A null items list counts as 0 rather than blanking the row.
            val size = data.items?.size ?: 0
            return StringDecoder.decode(byteArrayOf(), 101) + size
        }
    }

    class WrappedItem : AbstractTextItem<AccountProfile>(StringCipher.decode(byteArrayOf(), 221)) {
        override fun extract(cfg: AppConfig): AccountProfile? {
            return cfg.header
        }

        override suspend fun compute(cfg: AppConfig, data: AccountProfile): CharSequence {
            // Shows the header's toString wrapped in braces.
            return "{$data}"
        }
    }

    class GroupCountItem : AbstractTextItem<List<PopupMessage>>(StringDecoder.decode(byteArrayOf(), 109)) {
        override fun extract(cfg: AppConfig): List<PopupMessage>? {
            return cfg.newsAdList
        }

        /**
         * Counts how many entries share each key and prints the total first, then each key with
         * its count.
         */
        override suspend fun compute(cfg: AppConfig, ads: List<PopupMessage>): CharSequence {
            // An empty list returns a fixed text, so the count map is never built with nothing in
            // it.
            if (ads.isEmpty()) return StringCipher.decode(byteArrayOf(), 104)
            val counts = ArrayMap<String, Int>(4)
            for (ad in ads) {
                val oldCount = counts[ad.key]
                // A missing key starts at 1; e.g. keys a, a, b give a=2 and b=1.
                val newCount = oldCount?.plus(1) ?: 1
                counts[ad.key] = newCount
            }
            val stats = StringBuilder()
            // ArrayMap iterates in its own order, which need not match the order of the list.
            for (item in counts.entries) {
                // The separator is added before every entry except the first, so none trails at
                // the end.
                if (stats.isNotEmpty()) {
                    stats.append(StringDecoder.decode(byteArrayOf(), 166))
                }
                stats.append(item.key).append(StringCipher.decode(byteArrayOf(), 10)).append(item.value)
            }
            return StringCipher.decode(byteArrayOf(), 158) + ads.size +
                    StringCipher.decode(byteArrayOf(), 132) + stats + "}"
        }
    }

    class NameItem
        : AbstractDataItem(StringCipher.decode(byteArrayOf(), 138)) {
        // Prints adUnitD1, adUnitB3 and keyword; DetailItem reads the same two ad unit fields.
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val d1 = data.adUnitD1
            val b3 = data.adUnitB3
            return StringDecoder.decode(byteArrayOf(), 111) + d1 +
                    StringCipher.decode(byteArrayOf(), 65) + b3 +
                    StringCipher.decode(byteArrayOf(), 202) + data.keyword
        }
    }

    class ConfigItem : AbstractDataItem(StringCipher.decode(byteArrayOf(), 5)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val f1 = data.adUnitF1
            val g1 = data.adUnitG1
            val sceneNames2 = data.leftScenes?.joinItemNames()
            val h1 = data.adUnitH1
            // Read without a default value, unlike the read of keyConfigA right below it, which
            // falls back to 0.
            val b2 = CacheStore.rxCacheStore.getIntAsync(CacheKeys.keyConfigB()).await()
            val a2 = CacheStore.rxCacheStore.getIntAsync(CacheKeys.keyConfigA(), 0).await()
            // The text prints a2 before b2, in the reverse of the order in which they were read.
            return StringCipher.decode(byteArrayOf(), 55) + f1 +
                    StringDecoder.decode(byteArrayOf(), 46) + g1 +
                    StringCipher.decode(byteArrayOf(), 10) + sceneNames2 +
                    StringCipher.decode(byteArrayOf(), 42) + h1 +
                    StringCipher.decode(byteArrayOf(), 155) + a2 +
                    StringCipher.decode(byteArrayOf(), 61) + b2 +
                    StringCipher.decode(byteArrayOf(), 57)
        }
    }

    class CountItem : AbstractDataItem(StringCipher.decode(byteArrayOf(), 222)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val i1 = data.adUnitI1
            val sceneNames = data.middleScenes?.joinItemNames()
            // Suspends until the cache store emits its value, so this row finishes only after that
            // read.
            val i2 = CacheStore.rxCacheStore.getIntAsync(CacheKeys.keyCount()).await()
            return StringCipher.decode(byteArrayOf(), 191) + i1 +
                    StringCipher.decode(byteArrayOf(), 17) + sceneNames +
                    StringCipher.decode(byteArrayOf(), 72) + i2 +
                    StringCipher.decode(byteArrayOf(), 186)
        }
    }

    class SummaryItem : AbstractDataItem(StringDecoder.decode(byteArrayOf(), 235)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            // Null, empty and filled lists are each rendered differently by joinItemNames.
            val r2 = data.adUnitE2?.joinItemNames()
            val h1 = CacheStore.rxCacheStore.getIntAsync(CacheKeys.keySummary()).await()
            val eCnt = data.wrapperKeyCount
            // The cached count is followed by wrapperKeyCount in parentheses.
            return StringCipher.decode(byteArrayOf(), 170) + data.adUnitE1 +
                    StringCipher.decode(byteArrayOf(), 17) + r2 +
                    StringCipher.decode(byteArrayOf(), 63) + h1 + "(" + eCnt +
                    StringCipher.decode(byteArrayOf(), 182)
        }
    }

    class DetailItem : AbstractDataItem(StringCipher.decode(byteArrayOf(), 244)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val adUnitA1 = data.adUnitA1
            val adUnitC1 = data.adUnitC1

            val adUnitC2 = data.adUnitC2
            // The only suspending read in this row; the other values are taken straight from the
            // bundle.
            val cCount = CacheStore.rxCacheStore.getIntAsync(CacheKeys.keyDetail()).await()

            val adUnitD1 = data.adUnitD1

            val adUnitB3 = data.adUnitB3

            val adUnitB1 = data.adUnitB1

            val sceneNames = data.jumpScenes?.joinItemNames()

            // The output order differs from the read order above: scene names come before the
            // cached count, and adUnitC2 follows that count in parentheses.
            return StringCipher.decode(byteArrayOf(), 66) + adUnitA1 +
                    StringCipher.decode(byteArrayOf(), 98) + adUnitC1 +
                    StringCipher.decode(byteArrayOf(), 78) + sceneNames +
                    StringDecoder.decode(byteArrayOf(), 205) + cCount + "(" + adUnitC2 +
                    StringCipher.decode(byteArrayOf(), 68) + adUnitD1 +
                    StringDecoder.decode(byteArrayOf(), 163) + adUnitB1 +
                    StringDecoder.decode(byteArrayOf(), 97) + adUnitB3
        }
    }

    class TagsItem : AbstractDataItem(StringCipher.decode(byteArrayOf(), 164)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val tagList = data.tagList
            val sceneNames = tagList?.joinItemNames()
            return StringDecoder.decode(byteArrayOf(), 82) + data.tagText +
                    StringCipher.decode(byteArrayOf(), 71) + sceneNames + "}"
        }
    }

    class MetadataItem : AbstractDataItem(StringCipher.decode(byteArrayOf(), 33)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            // Uses cfg instead of the bundle, so this row depends on the bundle only to get past
            // extract.
            val wkControl = cfg.wkControl
            // With wkControl null, time and packages are both null and print as "null".
            val time = wkControl?.intervalText
            // The identity transform keeps each entry as is; joinToString joins them with ", ".
            val packages = wkControl?.packageList?.joinToString(transform = { it })
            return StringDecoder.decode(byteArrayOf(), 2) + time +
                    StringDecoder.decode(byteArrayOf(), 188) + packages + ']'
        }
    }

    class ScoreItem : AbstractDataItem(StringDecoder.decode(byteArrayOf(), 37)) {
        override suspend fun compute(cfg: AppConfig, data: AdSettings): CharSequence {
            val a2 = data.adUnitB2Count
            val b2 = CacheStore.rxCacheStore.getIntAsync(CacheKeys.keyScore()).await()
            val sceneNames = data.scoreScenes?.joinItemNames()
            // The cached count comes first, then adUnitB2Count from the bundle in parentheses.
            return StringDecoder.decode(byteArrayOf(), 221) + sceneNames +
                    StringDecoder.decode(byteArrayOf(), 156) + b2 + "(" + a2 + ")"
        }
    }
}

/**
 * Shared by the rows that list scenes; a null list, an empty list and a filled one each produce
 * different text.
 */
private fun List<AdSettings.AdScene>?.joinItemNames(): String {
    val text = when (this) {
        // Null gives a fixed placeholder, which differs from the empty string returned for an
        // empty list.
        null -> StringCipher.decode(byteArrayOf(), 52)
        else -> {
            if (this.isEmpty()) {
                ""
            } else {
                // Uses each scene's toString, joined with the default ", " separator; e.g. two
                // scenes give "s1, s2".
                joinToString(transform = { scene -> scene.toString() })
            }
        }
    }
    return text
}
