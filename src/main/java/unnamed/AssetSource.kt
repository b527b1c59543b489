/*
 * Sealed asset source whose subtypes expose an id string.
 */
package unnamed

sealed class AssetSource {
    abstract val id: String

    /**
     * The id is required; ray defaults to null and sliceIndex to -1, and payload is a var that can
     * be set after construction.
     */
    data class AssetInfo(
        override val id: String,
        val ray: String? = null,
        val sliceIndex: Int = -1,
        var payload: AssetInfoPayload? = null,
    ) : AssetSource()
}
