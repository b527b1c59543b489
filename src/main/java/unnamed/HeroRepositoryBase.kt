package unnamed

import io.reactivex.Single

/**
 * A repository of entity layouts: the layout at an address, as the app's [Layout]. Written from
 * its subclasses (`EntityLayoutRepository2`; the other versions' `EntityLayoutRepository`,
 * `WeatherHeroLayoutLoader` name the method `load`/`loadLayout`) and its caller's `fetchLayout`.
 */
abstract class HeroRepositoryBase {
    abstract fun fetchLayout(url: String): Single<Layout?>
}
