package app.sdk.remote.binding.config.model

import app.codec.strings.text.cipher.StringDecoder
import com.google.gson.annotations.SerializedName
import com.mv.bl.TextDecoder
import app.sdk.remote.binding.config.model.AppInfo as FieldAlias

data class AccountProfile(
    @SerializedName("tool") var tool: String?,
    @field:FieldAlias("n1") var n1: String?,
    @field:FieldAlias("o1") var o1: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var ggl: String? = "",
    @SerializedName("ccy") var ccy: String? = "",
    @SerializedName("wd") var wd: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var slot: String? = "",
    @field:FieldAlias("p1") var p1: String? = "",
    @SerializedName("csy") var csy: String? = "",
    @SerializedName("r_enable") var rEnable: String? = StringDecoder.decode(byteArrayOf(), 120),
    @SerializedName("r_enable2") var rEnable2: String? = TextDecoder.decode(byteArrayOf(), 4),
    @SerializedName("r_report") var rReport: String? = TextDecoder.decode(byteArrayOf(), 162),
    @SerializedName("c_enable") var cEnable: String? = TextDecoder.decode(byteArrayOf(), 79),
    @SerializedName("z_enable") var zEnable: String = TextDecoder.decode(byteArrayOf(), 192),
    @SerializedName("z_actType") var zActType: String = StringDecoder.decode(byteArrayOf(), 252)
) {
    fun isYxEmptyOrOK(): Boolean {
        return slot.takeIf { !it.isNullOrEmpty() }?.let { it == StringDecoder.decode(byteArrayOf(), 117) }
            ?: true
    }

    fun isN1OK() = n1 == StringDecoder.decode(byteArrayOf(), 213)

    fun isP1OK() = p1 == StringDecoder.decode(byteArrayOf(), 89)

    fun isGglOK() = ggl == StringDecoder.decode(byteArrayOf(), 71)

    fun isLotteryOK() = lottery == StringDecoder.decode(byteArrayOf(), 168)

    fun isCcyOK() = ccy == TextDecoder.decode(byteArrayOf(), 191)

    fun isPhoneOK() = phone == TextDecoder.decode(byteArrayOf(), 29)

    fun isWdOK() = wd == StringDecoder.decode(byteArrayOf(), 203)

    fun isCSYOK(): Boolean {
        return csy.takeIf { !it.isNullOrEmpty() } == StringDecoder.decode(byteArrayOf(), 129)
    }

    fun isCEnableOK(): Boolean {
        return cEnable.takeIf { !it.isNullOrEmpty() } == StringDecoder.decode(byteArrayOf(), 57)
    }

    fun isREnableOK() = rEnable?.let { it == StringDecoder.decode(byteArrayOf(), 218) } ?: true
    fun isREnable2OK() = rEnable2?.let { it == StringDecoder.decode(byteArrayOf(), 73) } ?: true
    fun isZEnableOK() = zEnable != TextDecoder.decode(byteArrayOf(), 165)
    fun isToolOK() = tool == StringDecoder.decode(byteArrayOf(), 146)

    fun isRReportOK(): Boolean {
        val r = rReport.takeIf { !it.isNullOrEmpty() }
        return r == StringDecoder.decode(byteArrayOf(), 12)
    }

    // Only a subset of the fields is included.
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 226) + tool +
            TextDecoder.decode(byteArrayOf(), 123) + n1 +
            StringDecoder.decode(byteArrayOf(), 112) + o1 +
            TextDecoder.decode(byteArrayOf(), 171) + phone +
            StringDecoder.decode(byteArrayOf(), 242) + lottery +
            TextDecoder.decode(byteArrayOf(), 29) + ggl +
            StringDecoder.decode(byteArrayOf(), 192) + ccy +
            StringDecoder.decode(byteArrayOf(), 242) + slot +
            StringDecoder.decode(byteArrayOf(), 80) + p1 +
            StringDecoder.decode(byteArrayOf(), 29) + csy
    }
}
