package unnamed

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The settings menu ([MenuContentApi]): its root page [ROOT] titled [title], with the sections the
 * section builders give, in the order given (a builder that gives none leaves its section out).
 * The pages' rows are read again on each fetch, so a page loaded again shows the stored values.
 */
class SettingsMenuSource(
    private val title: String,
    private val sections: List<() -> Maybe<*>>,
) : MenuContentApi {
    override fun fetchMenu(): Single<MenuResponse> =
        Maybe.concat(sections.map { it().cast(Any::class.java) }).toList().map { MenuResponse(Page(ContentType4.Page, ROOT, title, it)) }

    companion object {
        /** The root page's name: the settings host opens it first (its fragment's tag, `SettingsHostNavigator`). */
        const val ROOT = "01"
    }
}
