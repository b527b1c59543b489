/*
 * Chains two type substitutors so that each type passes through the first and then the second.
 * Replacement lookup prefers the first, and the approximating and type-parameter flags are true if
 * either part has them set.
 */
package unnamed

private class OrPredicate private constructor(
    private val first: TypeSubstitutor,
    private val second: TypeSubstitutor
) : TypeSubstitutor() {

    override fun isApproximating(): Boolean = first.isApproximating() || second.isApproximating()

    override fun isFromTypeParameter(): Boolean {
        return first.isFromTypeParameter() || second.isFromTypeParameter()
    }

    /**
     * Order matters here: second sees the output of first, not the original type.
     */
    override fun substitute(type: SimpleType): SimpleType = second.substitute(first.substitute(type))

    /**
     * A replacement from first wins, and second is asked only when first returns null.
     */
    override fun getReplacement(key: KotlinType): TypeProjection? = first.getReplacement(key) ?: second.getReplacement(key)

    override fun isEmpty(): Boolean = false

    override fun substitute(type: KotlinType, variance: Variance): KotlinType = second.substitute(
        first.substitute(
            type,
            variance
        ), variance
    )

    companion object Factory {
        @JvmStatic
        fun combine(first: TypeSubstitutor, second: TypeSubstitutor): TypeSubstitutor {
            // An empty substitutor is dropped, so combining an empty one with S returns S itself.
            // Only two non-empty parts are wrapped.
            return if (first.isEmpty()) second else (if (second.isEmpty()) first else OrPredicate(
                first,
                second
            ))
        }
    }
}
