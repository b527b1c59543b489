/*
 * Holds the dependencies shared by a component and builds two repositories, one from each image
 * loader. The loaders are plain constructor parameters rather than properties, so they are
 * reachable only through those repositories.
 */
package unnamed

import com.squareup.moshi.Moshi

/**
 * The default filter returns true for every request.
 */
class ComponentDependencies(
    val appConfig: Courier,
    val networkClient: AnalyticsLogger2,
    val cache: CacheStore3,
    val storage: StorageBackend,
    val authStore: AuthStore,
    val logger: ObservableSource2,
    val clock: Clock5,
    val dispatcher: AuthClient,
    val moshi: Moshi,
    primaryImageLoader: ImageRequestLoader,
    secondaryImageLoader: ImageRequestLoader,
    val filter: RequestFilter = RequestFilter { true },
    val policy: UiEffect = UiEffect.EmptyEffect,
    val store: FeatureGate = DefaultLocalStore()
) {
    // Each repository is built once, when this object is constructed.
    val primaryRepository: Repository = ProviderRepository(
        imageLoader = primaryImageLoader
    )

    val secondaryRepository: Repository = ProviderRepository(
        imageLoader = secondaryImageLoader
    )
}
