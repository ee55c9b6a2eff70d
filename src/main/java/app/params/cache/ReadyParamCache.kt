package app.params.cache

import ad.bridge.AdItem as AdInfo2
import ad.bridge.AdManager
import ads.container.AppConfig
import app.ads.log.LogChannel
import app.ads.mediaview.NativeAdLoader
import app.auth.credentials.SessionState as AdRequest
import app.auth.credentials.Entry as AdSlot
import app.auth.credentials.EntryList
import app.ads.types.AdTypes
import app.codec.strings.StringDecoder as CodecStringDecoder
import app.ads.slot.core.AbstractAdLoader as PreloadTask
import app.sdk.ads.engine.slot.cache.FragmentBase as QueuedTask
import com.mv.bl.StringDecoder

/**
 * Keeps loaded ad loaders per placement and builds preload tasks from the remote config.
 */
class ReadyParamCache {

    /**
     * Loaders by placement.
     */
    private val entries: MutableMap<String, MutableList<NativeAdLoader>> = mutableMapOf()

    /**
     * Adds a loader for a placement.
     * @param param placement
     * @param instance loader
     */
    fun addHandler(param: String, instance: NativeAdLoader) {
        LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 251),
            CodecStringDecoder.decode(byteArrayOf(), 39) + param)
        // get or create the list for this placement
        val list = entries.getOrPut(param) { mutableListOf() }
        list.add(instance)
    }

    /**
     * Removes a loader from a placement.
     * @param param placement
     * @param instance loader
     */
    fun removeHandler(param: String, instance: NativeAdLoader) {
        entries[param]?.let { list ->
            if (list.isNotEmpty()) {
                list.remove(instance)
            }
        }
    }

    /**
     * Returns the loaders of a placement that are not consumed yet.
     * @param param placement
     * @return the loaders, or null if the placement is unknown
     */
    fun findActive(param: String): List<NativeAdLoader>? {
        return entries[param]?.filter { handler ->
            // skip consumed loaders
            !handler.isHighFrequency()
        }
    }

    /**
     * Returns the active loader with the highest priority.
     * @param param placement
     * @return the loader, or null if there is none
     */
    private fun pickBest(param: String): NativeAdLoader? {
        return findActive(param)?.maxByOrNull { it.slot.priority }
    }

    /**
     * Returns a loader for the slot: a new one if the SDK has a ready ad, otherwise
     * the cached loader with the highest priority for types that allow it.
     * @param slot ad slot
     * @return the loader, or null
     */
    fun findLoader(slot: AdSlot): NativeAdLoader? {
        val readyParam: AdInfo2? = AdManager.getManager().getReadyParam(slot.unitId)
        LogChannel.ADS.info(StringDecoder.decode(byteArrayOf(), 41),
            CodecStringDecoder.decode(byteArrayOf(), 94) + readyParam?.adType +
                StringDecoder.decode(byteArrayOf(), 156) + readyParam?.sourceName +
                CodecStringDecoder.decode(byteArrayOf(), 75) + readyParam?.price)
        var loader: NativeAdLoader? = if (readyParam != null) NativeAdLoader(slot, readyParam) else null
        if (loader == null && AdTypes.isCacheable(slot.type)) {
            loader = pickBest(slot.placement)
        }
        LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 145),
            CodecStringDecoder.decode(byteArrayOf(), 79) + loader?.slot?.adType +
                StringDecoder.decode(byteArrayOf(), 51) + loader?.slot?.sourceName +
                StringDecoder.decode(byteArrayOf(), 48) + loader?.slot?.price)
        return loader
    }

    /**
     * Closes and removes the finished loaders of a placement.
     * @param param placement
     */
    private fun closeEntries(param: String) {
        val handlers = entries[param]
        if (handlers.isNullOrEmpty()) return

        val iterator = handlers.iterator()
        while (iterator.hasNext()) {
            val handler = iterator.next()
            if (!handler.slot.isValid()) {
                LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 220),
                    StringDecoder.decode(byteArrayOf(), 131) + param +
                        CodecStringDecoder.decode(byteArrayOf(), 226) + handler.slot.priority)
                handler.close()
                // remove through the iterator while walking the list
                iterator.remove()
            }
        }
    }

    /**
     * Counts the ads available for a slot: a ready SDK ad plus the cached loaders.
     * @param slot ad slot
     * @return the count
     */
    fun describe(slot: AdSlot): Int {
        val activeCount = countActive(slot)
        val queuedCount = sizeOf(slot)
        LogChannel.ADS.info(StringDecoder.decode(byteArrayOf(), 132),
            CodecStringDecoder.decode(byteArrayOf(), 175) + activeCount +
                CodecStringDecoder.decode(byteArrayOf(), 62) + queuedCount)
        return activeCount + queuedCount
    }

    /**
     * Checks whether any ad is available for a slot.
     * @param slot ad slot
     */
    fun hasEntries(slot: AdSlot): Boolean {
        return describe(slot) > 0
    }

    /**
     * Builds preload tasks from the primary config.
     * @return the tasks, or null
     */
    fun collectDefaults(): List<PreloadTask>? {
        val registry = AppConfig
        if (!registry.getInstance().isStrict) {
            LogChannel.ADS.info(StringDecoder.decode(byteArrayOf(), 79),
                CodecStringDecoder.decode(byteArrayOf(), 161))
        } else {
            val schema = registry.getInstance().getPrimary()
            if (schema != null) {
                return collectFrom(schema)
            }

            LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 15),
                StringDecoder.decode(byteArrayOf(), 166))
        }
        return null
    }

    /**
     * Builds preload tasks for the slots of a config.
     * @param list config
     * @return the tasks, or null if no slot was found
     */
    private fun collectFrom(list: EntryList): List<PreloadTask>? {
        val entries = linkedSetOf<AdSlot>()
        collectAll(list, 0)?.let { entries.addAll(it) }
        collectAll(list, 1)?.let { entries.addAll(it) }
        collectAll(list, 2)?.let { entries.addAll(it) }

        if (entries.isEmpty()) {
            return null
        }

        val result = mutableListOf<PreloadTask>()
        for (slot in entries) {
            // slots that already have an ad available are skipped
            if (!hasEntries(slot)) {
                result.add(QueuedTask(AdRequest(slot.unitId), slot))
            }
        }
        return result
    }

    /**
     * Looks up the slots listed in the config.
     * @param list config
     * @param level 1 for types, 2 for placements, otherwise unit ids
     * @return the slots, or null if the list is empty
     */
    private fun collectAll(list: EntryList, level: Int): List<AdSlot>? {
        val items = when (level) {
            1 -> AppConfig.getInstance().tags
            2 -> AppConfig.getInstance().excludes
            else -> AppConfig.getInstance().includes
        }

        if (items.isEmpty()) {
            return null
        }

        val collected = mutableListOf<AdSlot>()
        for (key in items) {
            val handler = list.findEntry(key, level)
            if (handler != null) {
                collected.add(handler)
            }
        }
        return collected
    }

    /**
     * Checks whether a slot may be loaded.
     */
    private fun isUsable(slot: AdSlot): Boolean {
        val config = AppConfig
        if (!config.getInstance().isStrict) {
            LogChannel.ADS.info(StringDecoder.decode(byteArrayOf(), 42),
                CodecStringDecoder.decode(byteArrayOf(), 144) + slot.placement)
            return false
        }
        if (hasEntries(slot)) {
            LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 119),
                StringDecoder.decode(byteArrayOf(), 225) + slot.placement)
            return false
        }
        return config.getInstance().includes.contains(slot.unitId) ||
               config.getInstance().tags.contains(slot.type) ||
               config.getInstance().excludes.contains(slot.placement)
    }

    /**
     * Returns 1 if the SDK has a ready ad for the slot, else 0.
     * @param slot ad slot
     */
    private fun countActive(slot: AdSlot): Int {
        return if (AdManager.getManager().isADReady(slot.unitId)) 1 else 0
    }

    /**
     * Counts the active loaders of a slot after closing the finished ones.
     * @param slot ad slot
     * @return the count
     */
    private fun sizeOf(slot: AdSlot): Int {
        closeEntries(slot.placement)
        val handlers = findActive(slot.placement)
        return handlers?.size ?: 0
    }

    /**
     * Builds a preload task for a placement.
     * @param param placement
     * @return the task, or null if the slot is unknown or may not be loaded
     */
    fun findItem(param: String): PreloadTask? {
        val config = AppConfig.getInstance().getPrimary() ?: run {
            LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 101),
                StringDecoder.decode(byteArrayOf(), 229))
            return null
        }

        val list = config.findEntry(param, 2)
        if (list == null) {
            LogChannel.ADS.info(CodecStringDecoder.decode(byteArrayOf(), 213),
                CodecStringDecoder.decode(byteArrayOf(), 44) + param)
            return null
        }

        if (!isUsable(list)) {
            LogChannel.ADS.info(StringDecoder.decode(byteArrayOf(), 108),
                StringDecoder.decode(byteArrayOf(), 115) + param)
            return null
        }

        return QueuedTask(AdRequest(list.unitId), list)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 150)

        private val lazyInstance by lazy { ReadyParamCache() }

        @JvmStatic
        fun getInstance(): ReadyParamCache = lazyInstance
    }
}
