/*
 * Anchors one moment as wall-clock time, boot-elapsed time and an optional synced offset, and
 * measures the time passed since then. getElapsedMillis prefers TimeTracker's synced timeline and
 * falls back to the wall-clock difference only while isValid finds the wall clock still agrees
 * with the boot clock.
 */
package app.timesync.clock

import android.os.SystemClock
import app.codec.strings.core.impl.TextDecoder
import app.crypto.aes.ConfigStore
import app.log.log
import com.mv.bl.StringDecoder
import kotlin.math.abs

/**
 * 时间记录类，用于存储系统时间、基准时间和开机时长。
 */
class TimeRecord {

    var wallTime: Long = 0 // 记录创建时的系统时间（毫秒）
    var offset: Long = 0 // 基准时间（毫秒）
    var elapsedStart: Long = 0 // 记录创建时的开机时长（毫秒）

    /**
     * 获取当前经过的毫秒数。
     * 优先使用与开机时间的偏移计算；如果无效，则使用系统时间差作为备份。
     *
     * @return 当前经过的毫秒数
     */
    fun getElapsedMillis(): Long {
        val elapsedTime = TimeTracker.instance.computeCurrentElapsed()
        // Example: current synced time 1,060,000 and offset 1,000,000 give 60,000 ms; with no
        // synced time the current value is 0 and this branch is skipped.
        if (elapsedTime > offset) {
            return elapsedTime - offset
        }
        // 备份：使用系统时间差
        return if (isValid()) {
            System.currentTimeMillis() - wallTime
        } else {
            0
        }
    }

    /**
     * 校验记录是否有效。
     * 基准时间大于 0 时直接有效；否则比较系统时间差与开机时长差是否在1秒内来校验。
     *
     * @return 如果记录有效返回 true，否则返回 false
     */
    fun isValid(): Boolean {
        if (offset > 0) {
            return true
        }

        val systemDelta = System.currentTimeMillis() - wallTime
        val elapsedDelta = SystemClock.elapsedRealtime() - elapsedStart
        // A wall-clock change or a reboot makes the two deltas differ, e.g. 5,000 against 3,000
        // differs by 2,000 and fails the one-second tolerance.
        val isValid = abs(systemDelta - elapsedDelta) < 1000

        ConfigStore.log(
            StringDecoder.decodeString(byteArrayOf(), 101),
            StringDecoder.decodeString(byteArrayOf(), 87) + systemDelta + TextDecoder.decodeString(byteArrayOf(), 147) + elapsedDelta
        )

        return isValid
    }

    override fun toString(): String {
        return TextDecoder.decodeString(byteArrayOf(), 38) + offset + StringDecoder.decodeString(byteArrayOf(), 105) + wallTime + TextDecoder.decodeString(byteArrayOf(), 150) + elapsedStart + ")"
    }

    companion object {
        @JvmField
        val lookupKey: String = TextDecoder.decodeString(byteArrayOf(), 106)
    }
}
