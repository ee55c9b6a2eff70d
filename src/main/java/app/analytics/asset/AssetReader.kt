/*
 * Reads a whole Android asset into a String, or returns null when opening or reading fails.
 */
package app.analytics.asset

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {

    fun readAsset(context: Context, fileName: String): String? {
        var inputStream: InputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        var content: String? = null

        try {
            inputStream = context.assets.open(fileName)
            byteArrayOutputStream = ByteArrayOutputStream()

            // Copies the asset in chunks of up to 1024 bytes; read returns -1 only at end of
            // stream, and a read may fill less than the buffer, so only bytesRead bytes are
            // written.
            val buffer = ByteArray(1024)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }
            // Decodes with the platform default charset; content stays null if any earlier step
            // threw.
            content = byteArrayOutputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Either stream is still null if opening failed, hence the safe calls.
                byteArrayOutputStream?.close()
                inputStream?.close()
            } catch (e: Exception) {
                // Ignore close errors
            }
        }

        return content
    }
}
