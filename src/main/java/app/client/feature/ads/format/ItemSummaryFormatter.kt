/*
 * Builds a one-line text summary of an ad scene: title, a colon, subtitle, a decoded separator and
 * the close text. A scene without path segments ends with "]". A scene with segments appends a
 * decoded separator, then the segments joined by a decoded delimiter, then ")". ToCharSequence
 * passes each segment to joinToString unchanged.
 */
package app.client.feature.ads.format

import app.sdk.remote.binding.config.model.AdSettings
import com.mv.bl.StringDecoder

object ItemSummaryFormatter : (AdSettings.AdScene) -> CharSequence {
    override fun invoke(scene: AdSettings.AdScene): CharSequence {
        // A null list and an empty list both take this shorter form.
        return if (scene.pathSegments.isNullOrEmpty()) {
            buildString {
                append(scene.titleText)
                append(":")
                append(scene.subtitleText)
                append(StringDecoder.decodeString(byteArrayOf(), 157))
                append(scene.closeText)
                append("]")
            }
        } else {
            buildString {
                append(scene.titleText)
                append(":")
                append(scene.subtitleText)
                append(app.common.codec.text.strings.StringDecoder.decodeString(byteArrayOf(), 1))
                append(scene.closeText)
                append(StringDecoder.decodeString(byteArrayOf(), 89))
                // The non-null assertion relies on the check above, which sends only non-empty
                // lists to this branch.
                append(scene.pathSegments!!.joinToString(app.common.codec.text.strings.StringDecoder.decodeString(byteArrayOf(), 70), transform = ToCharSequence))
                append(")")
            }
        }
    }

    object ToCharSequence : (String) -> CharSequence {
        override fun invoke(value: String): CharSequence {
            return value
        }
    }
}
