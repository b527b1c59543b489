package unnamed

/** The image widths requests are bucketed to (the width steps the image helpers use). */
object BucketDefaults {
    @JvmStatic
    fun defaultBuckets(): List<Int> = listOf(10, 50, 100, 200, 500, 1080, 1620, 2160, 3240, 3840)
}
