package unnamed

import android.view.View
import io.reactivex.Observable

/**
 * A list item for one legacy card layout ([definition]): its holder ([BoundView], made by
 * [createBinding]) keeps the card presenter the layout's factory made over the inflated view, and
 * binding a lead is that presenter's [CardPresenter.bind]. [type] is the model class it binds.
 */
abstract class BinderFactoryBase(val type: Class<*>, val definition: ComponentLayout) :
    Item<BoundView, FeedLead>(BoundView::class.java) {

    override val layoutId: Int get() = definition.layoutRes

    abstract fun createBinding(view: View): BoundView

    override fun createHolder(view: View): BoundView = createBinding(view)

    override fun BoundView.bind(item: FeedLead): Observable<*> = presenter.bind(item)
}

/** A legacy card's view and the presenter bound to it; a recycled holder releases the presenter. */
class BoundView(view: View, val presenter: CardPresenter) : SourceParams(view) {
    override fun unbind() = presenter.onDestroy()
}
