package unnamed

/** The outcome of a program data fetch: the program with its metadata, an error, or nothing to fetch. */
sealed class ProgramDataResult {
    data class SuccessResult(val programData: ExternalMetadata, val metadata: Map<*, *>?) : ProgramDataResult()
    data class ErrorResult2(val error: Throwable) : ProgramDataResult()
    object IdleResult : ProgramDataResult()
}
