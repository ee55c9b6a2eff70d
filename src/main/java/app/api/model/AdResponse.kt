/*
 * Holds the Gson-mapped body of an attribution reply: an optional info object whose fields are all
 * strings named after their JSON keys.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class AdResponse {
    /**
     * Stays null when the reply has no info key, so callers must check it before reading any
     * field.
     */
    @SerializedName("info")
    var info: AdInfo2? = null

    class AdInfo2 {
        /**
         * Each string starts empty, but Gson writes null into a field when its JSON value is null,
         * even though the Kotlin type is non-null.
         */
        @SerializedName("result")
        var result: String = ""

        @SerializedName("spreadurl")
        var spreadurl: String = ""

        @SerializedName("spreadname")
        var spreadname: String = ""

        @SerializedName("channel")
        var channel: String = ""

        @SerializedName("clicktime")
        var clicktime: String = ""

        @SerializedName("ua")
        var ua: String = ""

        @SerializedName("uip")
        var uip: String = ""

        @SerializedName("planid")
        var planid: String = ""

        @SerializedName("groupid")
        var groupid: String = ""

        @SerializedName("csite")
        var csite: String = ""

        @SerializedName("ctype")
        var ctype: String = ""

        @SerializedName("creativeid")
        var creativeid: String = ""

        @SerializedName("subchannel")
        var subchannel: String = ""

        @SerializedName("planname")
        var planname: String = ""

        @SerializedName("groupname")
        var groupname: String = ""

        @SerializedName("creativename")
        var creativename: String = ""

        @SerializedName("vid")
        var vid: String = ""

        /**
         * This is the one field whose Kotlin name differs from its JSON key.
         */
        @SerializedName("accountid")
        var accountId: String = ""
    }
}
