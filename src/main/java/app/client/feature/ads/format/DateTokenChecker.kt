package app.client.feature.ads.format

import app.common.codec.text.strings.StringDecoder
import app.security.keys.store.constants.KeyConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTokenChecker {
    // The expected token is the prefix, the current date and the suffix joined together.
    fun isValidToken(token: String): Boolean {
        if (KeyConstants.keyPrefix.isEmpty() || KeyConstants.keySuffix.isEmpty()) return false
        val formatter = SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 62), Locale.getDefault())
        val dateString = formatter.format(Date())
        val expectedToken = KeyConstants.keyPrefix + dateString + KeyConstants.keySuffix
        return token == expectedToken
    }
}
