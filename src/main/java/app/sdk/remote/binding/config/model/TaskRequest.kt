package app.sdk.remote.binding.config.model

import app.codec.strings.text.decode.StringDecoder
import com.google.gson.annotations.SerializedName

class TaskRequest {

    companion object {
        @JvmField
    val firstModel = StringDecoder.decodeString(byteArrayOf(), 19)
        @JvmField
    val secondModel = StringDecoder.decodeString(byteArrayOf(), 234)
        @JvmField
    val thirdModel = StringDecoder.decodeString(byteArrayOf(), 202)
    }

    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("taskid")
    var taskid: String = ""

    @SerializedName("model")
    var model: String = com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 69)

}
