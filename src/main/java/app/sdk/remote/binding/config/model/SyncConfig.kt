package app.sdk.remote.binding.config.model

import com.google.gson.annotations.SerializedName

class SyncConfig {

    @SerializedName("wkPakList")
    var packageList: List<String>? = null

    @SerializedName("wkInterval")
    var intervalText: String = ""

    @Transient
    private var cachedInterval: Long = -1L

    // Parsed lazily from intervalText; falls back to 300 when missing or not positive.
    var interval: Long
        get() {
            if (cachedInterval < 0) {
                cachedInterval = intervalText.toLongOrNull() ?: 0L
            }
            if (cachedInterval <= 0) {
                cachedInterval = 300L
            }
            return cachedInterval
        }
        set(value) {
            cachedInterval = value
        }

}
