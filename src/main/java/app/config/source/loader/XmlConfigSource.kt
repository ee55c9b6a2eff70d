/*
 * Reads name/value pairs from an XML stream whose root element is named by getPath(), and caches
 * them as a list plus a name-keyed map. Subclasses supply the stream and the root name, and
 * AssetConfigSource opens an app asset. getEntries() triggers loadEntries() while the list is
 * empty. getValue() reads only the map, so it returns an empty string until a load has succeeded.
 */
package app.config.source.loader

import android.content.Context
import app.crypto.aes.AppHolder
import app.logging.facade.LogManager
import app.support.text.codec.core.TextDecoder
import com.mv.bl.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlConfigSource {
    data class Entry(
        var name: String,
        var value: String
    )

    private var entries: List<Entry> = ArrayList()
    /**
     * Keyed by entry name; when names repeat, the later entry wins.
     */
    private val entryMap: MutableMap<String, Entry> = HashMap(16)

    abstract fun openStream(): InputStream
    abstract fun getPath(): String

    fun getContext(): Context {
        return AppHolder.getApplication()
    }

    // Reads the children of the root tag as name/value entries
    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        // Throws if the current tag is not the root named by getPath(). For
        // <root><a>1</a><b/></root> the result is entries a="1" and b="".
        parser.require(XmlPullParser.START_TAG, null, getPath())
        val list: MutableList<Entry> = ArrayList()
        var item: Entry? = null
        while (true) {
            val event: Int = parser.next()
            if (event == XmlPullParser.END_TAG) {
                if (parser.name == getPath()) {
                    break
                }
            }
            when (event) {
                XmlPullParser.START_TAG -> {
                    // A start tag while an entry is still open is a nested element, which is
                    // skipped whole.
                    item?.let { skipTag(parser) }
                    item = Entry(parser.name, "")
                }

                // Each text event overwrites the value, so the last text chunk is kept.
                XmlPullParser.TEXT -> item?.value = parser.text ?: ""
                XmlPullParser.END_TAG -> {
                    item?.let {
                        list.add(it)
                    }
                    item = null
                }
            }
        }
        return list
    }

    // Skips the current element together with all nested elements
    private fun skipTag(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts open tags: for <a><b/></a> starting at a, b raises depth to 2, its end lowers it
        // to 1, and </a> brings it to 0.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    fun loadEntries() {
        val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 173), false)
        openStream().use {
            InputStreamReader(it, StringDecoder.decode(byteArrayOf(), 102)).use { reader ->
                parser.setInput(reader)
                // Moves past the prolog to the root start tag.
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                val parsedEntries: List<Entry> = parseEntries(parser)
                // The list is swapped and the map rebuilt while holding this object's lock, so two
                // concurrent loads cannot interleave their map rebuilds.
                synchronized(this) {
                    entries = parsedEntries
                    entryMap.clear()
                    for (entry in entries) {
                        entryMap[entry.name] = entry
                    }
                }
            }
        }

    }

    // Loads the entries on first access, or again while none were read
    fun getEntries(): List<Entry> {
        if (entries.isEmpty()) {
            try {
                loadEntries()
            } catch (e: Exception) {
                // A failed load is only logged; the list stays as it was, so the next call tries
                // again.
                LogManager.logWtfFormat(
                    e,
                    TextDecoder.decodeString(
                        byteArrayOf(),
                        51
                    ) + getPath() + TextDecoder.decodeString(
                        byteArrayOf(),
                        125
                    )
                )
            }
        }
        return entries
    }

    fun getValue(name: String): String {
        val entry: Entry? = entryMap[name]
        return entry?.value ?: ""
    }

    class AssetConfigSource(private val assetPath: String, private val mEntryName: String) :
        XmlConfigSource() {
        override fun openStream(): InputStream {
            return getContext().assets.open(assetPath)
        }

        override fun getPath(): String {
            return this.mEntryName
        }
    }

    companion object {
        @JvmStatic
        fun create(assetPath: String, path: String): XmlConfigSource {
            return AssetConfigSource(assetPath, path)
        }
    }
}
