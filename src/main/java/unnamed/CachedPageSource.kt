package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * Sources of cached pages.
 */
sealed class CachedPageSource {

    /**
     * Selects a single weighted entry out of the pages that a [CacheStore] resolves for a url.
     */
    class WeightedSelector(
        val store: CacheStore,
        val weights: WeightProvider
    ) : CachedPageSource() {

        /**
         * Wraps the observable and source in a new CacheStore, so the selector owns that store's
         * subscription state.
         */
        constructor(
            observable: Observable<Map<String, Any>>,
            source: CacheSource,
            weights: WeightProvider
        ) : this(CacheStore(observable, source), weights)

        /**
         * Based on the weight values it selects a single entry out of multiple candidates.
         */
        fun loadMaybe(url: String): Maybe<FeatureConfigurationItem.Variant> =
            store.loadMaybe(url).flatMap { entries ->
                selectBest(url, entries)?.let { Maybe.just(it) } ?: Maybe.empty()
            }

        /**
         * Based on the weight values it selects a single entry out of multiple candidates.
         */
        fun select(url: String): FeatureConfigurationItem.Variant? =
            selectBest(url, store.resolvePages(url))

        /**
         * Resolves the best fit cache resource based on the weight calculator.
         */
        fun selectBest(url: String, entries: List<FeatureConfigurationItem.Variant>): FeatureConfigurationItem.Variant? {
            // Provider values outside 0..1 act as 0 or 1.
            val limit = weights[url].coerceIn(0.0, 1.0)
            // Running sums for weights 0.3, 0.4, 0.3 with limit 0.5 are 0.3, 0.7, -1.0, because
            // the third sum follows a total above the limit. Empty entries yield null.
            return entries.asSequence()
                // accumulate weights; a sum whose previous total is above the limit or at least 1.0 is negated
                .scan(0.0) { y, x -> if (limit < y || y >= 1.0) -(y + x.bias) else y + x.bias }
                // skip the neutral element
                .drop(1)
                // keep the non-negative sums
                .filter { value: Double -> value >= 0.0 }
                // map back to the cache entries
                .zip(entries.asSequence()) { _, entry -> entry }
                // if there are multiple matches, return the first match
                .firstOrNull()
        }

        /**
         * Gives the per-url limit that selectBest compares the running weight sums against.
         */
        interface WeightProvider {

            operator fun get(url: String): Double
        }
    }

    /**
     * Source which takes raw cache entries and passes them through. No calculations are included.
     */
    sealed class CacheSource : CachedPageSource() {
        /**
         * Loads the [FeatureConfigurationItem] for the given [url] exactly as it is from the source. Callers need to
         * handle display conditions appropriately.
         */
        abstract fun loadMaybe(url: String): Maybe<FeatureConfigurationItem>

        /**
         * Finds the cached entry for the given [url] or null if not found.
         */
        abstract fun findEntry(url: String): FeatureConfigurationItem?

        abstract fun isAvailable(): Boolean

        /**
         * Looks entries up in a remote source and falls back to another source when the remote
         * source has no entry or fails.
         */
        class FallbackSource(
            val fallback: CacheSource = EmptySource,
            val remote: RemoteSource
        ) : CacheSource() {
            init {
                // Availability delegates to the fallback, so an unavailable fallback makes
                // construction throw IllegalArgumentException.
                require(isAvailable())
            }

            interface RemoteSource {

                @Throws(InterruptedException::class)
                fun get(): FeatureConfigurationCatalog

                fun toSingle(): Single<FeatureConfigurationCatalog> {
                    // get runs on each subscription, and a thrown exception is delivered as
                    // onError.
                    return Single.fromCallable(::get)
                }
            }

            override fun loadMaybe(url: String): Maybe<FeatureConfigurationItem> {
                // A miss or any error from the remote resolves through the fallback, so only the
                // fallback decides emptiness or failure.
                return remote.toSingle()
                    .flatMapMaybe { response ->
                        response.featureConfigurations
                            .firstOrNull { entry -> entry.identifier == url }
                            ?.let { entry -> Maybe.just(entry) }
                            ?: fallback.loadMaybe(url)
                    }
                    .onErrorResumeNext(Function<Throwable, Maybe<FeatureConfigurationItem>> { fallback.loadMaybe(url) })
            }

            override fun findEntry(url: String): FeatureConfigurationItem? {
                // failures of the remote source count as a miss
                val found = try {
                    // The remote is queried on every call. Only Exception is caught, so Errors
                    // still propagate.
                    remote.get().featureConfigurations.firstOrNull { entry -> entry.identifier == url }
                } catch (e: Exception) {
                    null
                }
                return found ?: fallback.findEntry(url)
            }

            override fun isAvailable(): Boolean {
                return fallback.isAvailable()
            }
        }

        /**
         * Source that never has an entry.
         */
        object EmptySource : CacheSource() {

            /**
             * As the default fallback it reports available, so a FallbackSource built with
             * defaults passes its init check.
             */
            override fun findEntry(url: String) = null

            override fun isAvailable() = true

            override fun loadMaybe(url: String): Maybe<FeatureConfigurationItem> {
                return Maybe.empty()
            }
        }
    }

    /**
     * Resolves the pages of entries, checking their display conditions against the latest state.
     */
    class CacheStore(
        observable: Observable<Map<String, Any>>,
        val source: CacheSource
    ) : CachedPageSource() {
        /**
         * Resolves the pages of the entry for the given url, or an empty list if there is no entry
         * or its condition does not hold.
         */
        fun resolvePages(url: String): List<FeatureConfigurationItem.Variant> {
            val entry = source.findEntry(url)
            // The state map is only needed when the entry has a condition.
            val map: Map<String, Any>? = if (entry?.condition == null) {
                null
            } else if (state.hasValue()) {
                requireNotNull(state.value)
            } else if (state.hasThrowable()) {
                // A stored error from the observable is rethrown to the caller.
                throw requireNotNull(state.throwable)
            } else {
                connection.complete().subscribe().addTo(disposables)
                // If no value has arrived after connecting, the condition is tested against an
                // empty map.
                state.value ?: emptyMap()
            }
            val passOrNull: Boolean? = if (entry != null) {
                val condition = entry.condition
                // The map is non-null here because it was only left null for a missing condition.
                condition == null || condition.test(requireNotNull(map))
            } else null
            return when {
                passOrNull == true -> entry?.variants ?: emptyList()
                else -> emptyList()
            }
        }

        val disposables = CompositeDisposable()
        val state = BehaviorSubject.create<Map<String, Any>>()
        val connection = OnceCompletable(false) {
            Completable.fromAction {
                // Clearing first drops any earlier subscription, so a rerun keeps a single
                // subscription.
                disposables.clear()
                observable
                    .subscribe(
                        { value -> state.onNext(value) },
                        { error -> if (state.value == null) state.onError(error) }
                    ).addTo(disposables)
            }
        }

        /**
         * Conditional entries wait for the first state value. The subject replays the latest one,
         * or the error if no value came.
         */
        fun loadMaybe(url: String): Maybe<List<FeatureConfigurationItem.Variant>> {
            return connection.complete().andThen(source.loadMaybe(url)).flatMap { entry ->
                if (entry.condition == null) Maybe.just(entry.variants)
                else state
                    .firstElement()
                    .map { map ->
                        return@map if (entry.condition!!.test(map)) entry.variants
                        else emptyList()
                    }
            }
        }
    }
}
