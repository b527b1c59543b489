package unnamed

/** A slice of a stitched stream as its TXXX frame names it: the asset, its source and the slice's index. */
data class AssetSlice(val assetId: String, val sourceId: String, val sliceIndex: Int)
