/*
 * Wraps another byte-array batch writer but never writes or returns data itself. Reads call the
 * delegate and then throw. Writes go through appendBytes, which throws for non-append calls and
 * otherwise logs a maintainer error and returns false.
 */
package unnamed

import java.io.File

internal class EncryptedBatchFileWriter(
    key: EncryptionKey,
    private val delegate: BatchFileWriter<ByteArray>,
    private val errorReporter: InternalLogger) : BatchFileWriter<ByteArray> {
    override fun write(file: File, data: ByteArray, append: Boolean): Boolean {
        return appendBytes(file, data, append)
    }

    override fun readBytes(file: File): ByteArray {
        val rawData = delegate.readBytes(file)
        // Reading is not supported and always fails.
        throw NullPointerException()
    }

    private fun appendBytes(file: File, data: ByteArray, append: Boolean): Boolean {
        if (!append) {
            // Non-append writes are not supported and always fail.
            throw NullPointerException()
        }
        errorReporter.log(
            InternalLogger.Level.ERROR, InternalLogger.Target.MAINTAINER,
            { "Append mode is not supported, use EncryptedBatchFileReaderWriter instead." })
        return false
    }

    companion object
}
