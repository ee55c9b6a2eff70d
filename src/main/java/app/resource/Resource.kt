/*
 * Wraps a result value with an integer status and an optional message, so callers can test for
 * success without looking at the payload. The factory methods fill in the status and take their
 * message text from StringDecoder.
 */
package app.resource

import app.common.text.TextDecoder
import com.mv.bl.StringDecoder

data class Resource<T>(
    var status: Int,
    var message: String? = null,
    var data: T? = null,
) {
    companion object {
        val STATUS_SUCCESS = 0
        val STATUS_ERROR = 1

        /**
         * Builds a Resource that carries no data. With no arguments, the status is STATUS_ERROR
         * and the message is decoded text.
         */
        fun <T> create(status: Int = STATUS_ERROR, message: String? = StringDecoder.decodeString(
            byteArrayOf(),
            67
        )): Resource<T> {
            return Resource(status, message, null)
        }


        /**
         * The status is always STATUS_SUCCESS, even when data is null.
         */
        fun <T> ofSuccess(data: T): Resource<T> =
            Resource(
                status = STATUS_SUCCESS,
                data = data,
                message = StringDecoder.decodeString(
                    byteArrayOf(),
                    24
                )
            )
    }


    /**
     * Only the status is checked, so a successful Resource may still hold null data.
     */
    fun isSuccess(): Boolean =
        this.status == STATUS_SUCCESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any Resource<*> is accepted whatever its type argument, so two Resources with equal
        // fields are equal.
        if (other !is Resource<*>) return false

        return status == other.status && message == other.message && data == other.data
    }

    /**
     * Uses the same three fields as equals, so equal Resources always hash equally. A null message
     * or null data contributes 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // String concatenation turns a null message or null data into the text "null".
        return StringDecoder.decodeString(byteArrayOf(), 84)+status+TextDecoder.decode(byteArrayOf(), 234)+message+TextDecoder.decode(byteArrayOf(), 206)+data+TextDecoder.decode(byteArrayOf(), 117)
    }

}
