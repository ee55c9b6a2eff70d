/*
 * A Gson-mapped text and channel pair that can also be passed in a Parcel as two strings.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Message2(
    @SerializedName("text") val text: String,
    @SerializedName("channel") val channel: String,
) : Parcelable {
    // what @Parcelize would generate; its compiler plugin can't run in this build
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: text first, then channel.
        dest.writeString(text)
        dest.writeString(channel)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcel lookups need.
     */
    companion object CREATOR : Parcelable.Creator<Message2> {
        /**
         * The !! throws NullPointerException if either read string is null.
         */
        override fun createFromParcel(source: Parcel): Message2 = Message2(source.readString()!!, source.readString()!!)
        override fun newArray(size: Int): Array<Message2?> = arrayOfNulls(size)
    }
}
