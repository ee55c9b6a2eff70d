package app.ui.main.common.config

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** Parts of the app config that the sample info list reads and no other model holds. */
object AdModels {
    /** The config's data block: its entries, of which the list shows the count. */
    class Catalog {
        @SerializedName("items")
        var items: List<JsonElement>? = null
    }

    /** A news ad of the config, grouped and counted by its key. */
    class PopupMessage {
        @SerializedName("key")
        var key: String = ""
    }
}
