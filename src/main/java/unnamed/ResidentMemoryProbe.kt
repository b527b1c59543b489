/*
 * Reports this process's resident set size in bytes by reading the VmRSS line of
 * /proc/self/status. It returns null when the file fails the existence or readability check,
 * cannot be read, or has no matching line.
 */
package unnamed

import java.io.File

public class ResidentMemoryProbe internal constructor(statusFile: File = STATUS_FILE, reader: InternalLogger) : MemoryProbe {

    override fun currentBytes(): Double? {
        val statusFile = this.statusFile
        return if (!statusFile.existsSafe(this.reader) || !statusFile.canReadSafe(this.reader)) {
            null
        } else {
            // matchEntire needs the whole line to match, and the first matching line wins; a line
            // "VmRSS:   12345 kB" yields 12345.0, which becomes 12345000.0 below.
            var d: Double? = statusFile.readLinesSafe(internalLogger = this.reader)
                ?.mapNotNull { line -> VM_RSS_REGEX.matchEntire(line)?.groupValues?.getOrNull(1) }
                ?.firstOrNull()
                ?.toDoubleOrNull()
            if (d == null) {
                null
            } else {
                // VmRSS is reported in kB
                d = d * 1000.0
                d
            }
        }
    }

    private final val statusFile: File
    private final val reader: InternalLogger

    init {
        this.statusFile = statusFile
        this.reader = reader
    }

    private companion object {
        final val STATUS_FILE: File
        final val VM_RSS_REGEX: Regex

        init {
            STATUS_FILE = File("/proc/self/status")
            VM_RSS_REGEX = Regex("VmRSS:\\s+(\\d+) kB")
        }
    }
}
