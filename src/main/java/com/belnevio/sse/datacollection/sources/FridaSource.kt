/*
 * Answers the Frida detection key with a Boolean by checking the device and the current process.
 * detectTampering first looks for two server files under /data/local/tmp. It then reads this
 * process's memory map through a cat child process and searches the text for agent and gadget
 * names and for a fixed list of map substrings. Nothing is cached, so each getOrNull call for that
 * key repeats the whole check.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.FridaValues
import com.belnevio.sse.ext.bio

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

internal object FridaSource : IDataSource {
    /**
     * Each entry is matched verbatim as a substring of the whole maps text, padding spaces
     * included, and one hit is enough for detection; some entries repeat, which only costs extra
     * scans.
     */
    private val offsets = listOf(
        " 015bc000 fc:00 36658 ",
        " 01575000 fc:00 36658 ",
        " 00e03000 b3:1c 627095 ",
        " 00db3000 b3:1c 627095 ",
        " 01632000 fd:20 36804 ",
        " 015ab000 fd:20 36804 ",
        " 012ea000 fd:03 23093 ",
        " 0125c000 fd:03 23093 ",
        " 008b8000 fc:00 36664 ",
        " 00893000 fc:00 36664 ",
        " 0075d000 fd:03 21139 ",
        " 00717000 fd:03 21139 ",
        " 009c4000 fd:20 36732 ",
        " 00980000 fd:20 36732 ",
        " 00dea000 b3:1c 627094 ",
        " 00d94000 b3:1c 627094 ",
        " 015e8000 fc:00 36664 ",
        " 0159e000 fc:00 36664 ",
        " 01319000 fd:03 22183 ",
        " 0127f000 fd:03 22183 ",
        " 01649000 fd:20 36731 ",
        " 01649000 fd:20 36731 ",
        " 00df1000 b3:1c 627094 ",
        " 00d9b000 b3:1c 627094 ",
        " 015d9000 fc:00 36664 ",
        " 0158f000 fc:00 36664 ",
        " 0127f000 fd:03 22183 ",
        " 01631000 fd:20 36731 ",
        " 015a3000 fd:20 ",
        " 0131b000 fd:03 10957 ",
        " 00df2000 b3:1c 627094 ",
        " 00d9c000 b3:1c 627094 ",
        " 015db000 fc:00 36664 ",
        " 01591000 fc:00 36664 ",
        " 0131b000 fd:03 20931 ",
        " 01281000 fd:03 20931 ",
        " 01634000 fd:20 36731 ",
        " 015a6000 fd:20 36731 ",
        " 01282000 fd:04 351 ",
        " 0131c000 fd:04 351 ",
        " 015a7000 fd:20 36737 ",
        " 01635000 fd:20 36737 ",
        " 01592000 fc:00 36663 ",
        " 015dc000 fc:00 36663 ",
        " 00d9d000 b3:1c 627094 ",
        " 00df3000 b3:1c 627094 ",
        " 0127f000 fd:03 22940 ",
        " 1281000 fd:03 17170 ",
        " 0127f000 fd:03 22940 ",
        " 01319000 fd:03 22940 ",
        " 0131b000 fd:03 17170 ",
        " 01281000 fd:03 10957 "
    )

    // noinspection SdCardPath
    private fun detectTampering(): Boolean {
        // If the file check throws, the exception goes to bio and control falls through to the
        // memory-map scan instead of giving up.
        try {
            // Check for the presence of possible Frida files
            val fridaFiles = listOf(
                File("/data/local/tmp/frida-server"),
                File("/data/local/tmp/re.frida.server")
            )

            // If any of the Frida files exist, return true
            if (fridaFiles.any { it.exists() }) {
                return true
            }
        } catch (e: Exception) {
            e.bio()
        }
        // Otherwise scan the process memory map
        var detected = false
        val process: Process
        val reader: InputStreamReader
        val pid = android.os.Process.myPid() // Get the current process ID
        try {
            // If starting the child process fails, the method returns false without scanning.
            process = Runtime.getRuntime().exec("cat /proc/$pid/maps") // Access process memory map
            reader = InputStreamReader(process.inputStream)
        } catch (e: Exception) {
            e.bio()
            return detected
        }

        try {
            reader.use {
                BufferedReader(it).use { bufferedReader ->
                    val text = bufferedReader.readText()
                    // The name markers are checked first, and the offset list is scanned only when
                    // neither name appears.
                    detected = text.contains("frida-agent") || text.contains("frida-gadget")
                    if (!detected) {
                        detected = offsets.any { offset -> text.contains(offset) }
                    }
                }
            }
            // The output has already been read in full, so waitFor only collects the finished
            // child before destroy releases it.
            process.waitFor()
            process.destroy()
            return detected
        } catch (e: Exception) {
            // detected is assigned before the steps that can throw here, so a failure in waitFor
            // or destroy still returns a true result found earlier.
            e.bio()
        }
        return detected
    }

    /**
     * Any key other than FRIDA_DETECTION gives null from getOrNull, so this throws
     * NullPointerException.
     */
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        return getOrNull<T>(dataSourceValue)!!
    }

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? {
        val detection = if (dataSourceValue == FridaValues.FRIDA_DETECTION) detectTampering() else null
        // T is erased, so this cast checks nothing at runtime, and the Boolean reaches the caller
        // as whatever T it asked for.
        return detection as? T
    }
}
