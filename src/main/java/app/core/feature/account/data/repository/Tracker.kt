package app.core.feature.account.data.repository

import app.core.feature.usage.timer.AppLimit

/** Counts the ad pulls and clicks of a day, and says whether a click may still be reported. */
interface Tracker {
    suspend fun queryCount(slotId: String, isPreload: Boolean): Int

    suspend fun fetchConfig(): AppLimit?

    fun recordPull(unitId: Int)

    suspend fun recordClick(slotId: String): Int
}
