/*
 * Declares lookups by search request or by class id, each returning a sealed result that can carry
 * a binary class.
 */
package unnamed

/**
 * Resolves a [ResolveResult] from a [SearchInput] or a [ClassId2].
 */
interface ResponseResolver : Resolver {

    sealed class ResolveResult {

        /**
         * Yields the payload only for a SuccessResult; any other subtype gives null.
         */
        fun payloadOrNull(): BinaryClass? = (this as? SuccessResult)?.payload

        class SuccessResult(
            val payload: BinaryClass,
            val bytes: ByteArray? = null
        ) : ResolveResult()
    }

    fun resolveFromRequest(request: SearchInput, context: ResolveContext): ResolveResult

    fun resolveFromResponse(classId: ClassId2, context: ResolveContext): ResolveResult
}
