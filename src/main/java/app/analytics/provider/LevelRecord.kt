/*
 * Pairs a level number with an optional name and value, with factories for a value-less record and
 * a root-level record holding a value.
 */
package app.analytics.provider

import com.codec.text.TextDecoder

data class LevelRecord<T>(
    val level: Int,
    val name: String? = null,
    val value: T? = null,
) {
    companion object {
        const val NO_LEVEL = -1
        const val ROOT_LEVEL = 0

        /**
         * Level defaults to NO_LEVEL (-1), and the value is always left null.
         */
        fun <T> create(level: Int = NO_LEVEL, name: String? = null): LevelRecord<T> {
            return LevelRecord(level, name)
        }

        fun <T> createValue(value: T): LevelRecord<T> {
            return LevelRecord(ROOT_LEVEL, TextDecoder.decode(byteArrayOf(), 192), value)
        }
    }
}
