package unnamed

import java.io.File

/**
 * [FileProcessor] for [LogRecord]s that store two [ByteArray] parts.
 */
internal class PairFileProcessor(
    settings: ProcessorSettings,
    private val delegate: FileProcessor<LogRecord>,
    private val logger: InternalLogger,
) :
  FileProcessor<LogRecord> {
  /**
   * Each pair from the delegate becomes a LogRecord, and a non-empty part throws instead.
   */
  override fun read(file: File): List<LogRecord> {
    return delegate.read(file)
      .map {
        LogRecord(
          if (it.first.isEmpty()) {
            it.first
          } else {
            // Only empty parts are passed through; any other part fails.
            throw NullPointerException()
          },
          if (it.second.isEmpty()) {
            it.second
          } else {
            throw NullPointerException()
          }
        )
      }
  }

  /**
   * Every call throws, whatever the arguments.
   */
  override fun write(file: File, data: LogRecord, isOverwriteExisting: Boolean): Boolean {
    throw NullPointerException()
  }

  companion object
}
