package unnamed

/**
 * The app's build as the modules read it (`AppModule.provideAppConfig`): its version code and
 * name, its brand, its platform and its name, from the app's config resources.
 */
data class ClientInfo(
    val versionCode: Int,
    val version: String,
    val brand: String,
    val platform: String,
    val name: String,
)
