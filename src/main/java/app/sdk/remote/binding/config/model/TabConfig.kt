package app.sdk.remote.binding.config.model

import app.codec.strings.text.decode.StringDecoder
import com.google.gson.annotations.SerializedName

class TabConfig {

    companion object {
        @JvmField
    val firstType = StringDecoder.decodeString(byteArrayOf(), 250)
        @JvmField
    val secondType = StringDecoder.decodeString(byteArrayOf(), 24)
        @JvmField
    val thirdType = com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 0)
        @JvmField
    val slot = StringDecoder.decodeString(byteArrayOf(), 114)
        @JvmField
    val fourthType = com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 221)
        @JvmField
    val fifthType = com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 217)
    }

    class TabInfo {

        @SerializedName("type")
        var type: String = ""

        @SerializedName("sdkType")
        var sdkType: String = ""

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""

        @SerializedName("sdkCode")
        var sdkCode: String = ""

        @SerializedName("promoteld")
        var promoteld: String = ""

        override fun equals(other: Any?): Boolean {
            return if (other is TabInfo) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }


        override fun toString(): String {
            return com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 52) + type + StringDecoder.decodeString(byteArrayOf(), 232) + sdkType +
                com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 66) + sdkAppid + com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 23) + sdkCode +
                com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 20) + promoteld + com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 206)
        }

    }

    @SerializedName("tab2")
    var secondTab: TabInfo? = null

    @SerializedName("tab1")
    var firstTab: TabInfo? = null

    @SerializedName("tab3")
    var thirdTab: TabInfo? = null

    @SerializedName("tab4")
    var fourthTab: TabInfo? = null

}
