package unnamed

import io.reactivex.Single

/**
 * The settings menu's source: the whole menu, its root page first (`SessionActionProcessor.loadItems`
 * looks a page up in it by name). Written from the processor's call.
 */
interface MenuContentApi {
    fun fetchMenu(): Single<MenuResponse>
}
