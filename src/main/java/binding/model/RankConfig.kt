/*
 * Holds rank settings filled in by Gson, and computes numeric views of them each time they are
 * read.
 */
package binding.model

import com.google.gson.annotations.SerializedName

class RankConfig {
    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    /**
     * Null or non-numeric text falls back to 30, so "45" gives 45 and "abc" gives 30.
     */
    val queryInvTimeSeconds: Long
        get() = queryInvTime?.toLongOrNull() ?: 30L

    @SerializedName("enable")
    var enable: String? = null

    @SerializedName("delayRank")
    var delayRank: List<RetryRule>? = null

    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    // Maps each rank pair parsed from a rule to that rule's delay.
    val delayRankMap: HashMap<Pair<Long, Long>, Long>
        get() {
            // A new map is built on every read, so it reflects the current delayRank.
            val map = HashMap<Pair<Long, Long>, Long>()
            delayRank?.forEach {
                val key = it.rank.split(*arrayOf<String>())
                // Only keys with exactly two parts are kept. A part or delay that fails to parse
                // becomes 0, so parts "1" and "5" with delay "x" map (1, 5) to 0, and a repeated
                // pair keeps the later rule's delay.
                if (key.isNotEmpty() && key.size == 2) {
                    val rankA = key[0].toLongOrNull() ?: 0L
                    val rankB = key[1].toLongOrNull() ?: 0L
                    val delay = it.delay.toLongOrNull() ?: 0L
                    map[rankA to rankB] = delay
                }
            }
            return map
        }
}
