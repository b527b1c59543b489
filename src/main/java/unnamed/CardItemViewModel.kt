package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model of a layout's cards, kept in the layout's view model store. Its courier context
 * (the value a layout's courier adds to its events' context chain) is the page name provider that
 * overrides the layout's own, or this view model when none does.
 */
class CardItemViewModel : ViewModel() {
    private var pageNameProvider: PageNameProvider? = null

    fun withPageNameProvider(provider: PageNameProvider?): CardItemViewModel {
        pageNameProvider = provider
        return this
    }

    fun courierContext(): Any = pageNameProvider ?: this
}
