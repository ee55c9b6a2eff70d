package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Message2(
    @SerializedName("text") val text: String,
    @SerializedName("channel") val channel: String,
) : Parcelable
