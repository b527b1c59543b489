package unnamed

/**
 * The environment name a region stands for (written from its caller, IdentityProfileModule, which
 * starts the in-house analytics with it): the stage's name, [Region2.value].
 */
object RegionResolver {
    @JvmStatic
    fun resolve(region: Region2): String = region.value
}
