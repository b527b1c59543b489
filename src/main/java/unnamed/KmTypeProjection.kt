package unnamed

/**
 * Encapsulates variance and type information.
 */

data class KmTypeProjection(
  var variance: ProjectionVariance?,
  var type: TypeNode?
) {
  companion object {
    /**
     * JvmField makes EMPTY a static field for Java callers. Its variance and type are both null.
     */
    @JvmField
    val EMPTY: KmTypeProjection = KmTypeProjection(null, null)
  }
}
