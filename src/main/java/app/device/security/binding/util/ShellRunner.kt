/*
 * Runs a command through Runtime.exec and returns its standard output as one string, or an empty
 * string if an IOException is thrown.
 */
package app.device.security.binding.util

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellRunner {

    fun execute(cmd: String): String {

        val ret = StringBuffer()
        try {
            val process = Runtime.getRuntime().exec(cmd)
            val streamReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while (null != (streamReader.readLine().also { line = it })) {
                // Line breaks are not kept, so the output lines run together.
                ret.append(line)
            }
            return ret.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

}
