/*
 * Binds each kind of filter item to its list view. Each subclass pairs one Filter subtype with one
 * ViewEventHolder subtype and names its layout. It creates the holder by wrapping a
 * FilterViewHolder for that layout inside the event holder. Binding hands the item to observe and
 * returns the resulting Observable. The holder's class token is passed up to Item.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

/**
 * Being sealed, the set of binders is fixed to the four subclasses in this file.
 */
sealed class FilterItemBinderBase<H : SourceParams, T>(clazz: Class<H>) : Item<H, T>(clazz) {

    /**
     * Needs ResourceStrings only to build the summary holder for group filters.
     */
    internal class GroupItemBinder(
        private val resourceStrings: ResourceStrings
    ) : FilterItemBinderBase<ViewEventHolder.ImpressionEventHolder, Filter.Group>(ViewEventHolder.ImpressionEventHolder::class.java) {
        override val layoutId: Int get() = R.layout.filter_group_item
        /**
         * Wraps the summary holder in an impression event holder for the same view.
         */
        override fun createHolder(view: View): ViewEventHolder.ImpressionEventHolder {
            val summary = FilterViewHolder.SummaryHolder(view, resourceStrings)
            return ViewEventHolder.ImpressionEventHolder(view, summary)
        }

        /**
         * Runs with the holder as its receiver. The Observable from observe(item) is returned
         * unchanged.
         */
        override fun ViewEventHolder.ImpressionEventHolder.bind(item: Filter.Group): Observable<*> {
            return observe(item)
        }
    }

    internal class DateRangeItemBinder : FilterItemBinderBase<ViewEventHolder.ScrollEventHolder, Filter.DateRange>(ViewEventHolder.ScrollEventHolder::class.java) {
        override val layoutId: Int get() = R.layout.filter_date_range_item
        /**
         * Date ranges use a text-based range holder wrapped in a scroll event holder.
         */
        override fun createHolder(view: View): ViewEventHolder.ScrollEventHolder {
            val range = FilterViewHolder.RangeTextHolder(view)
            return ViewEventHolder.ScrollEventHolder(view, range)
        }

        override fun ViewEventHolder.ScrollEventHolder.bind(item: Filter.DateRange): Observable<*> {
            return observe(item)
        }
    }

    internal class YearRangeItemBinder : FilterItemBinderBase<ViewEventHolder.MediaEventHolder, Filter.YearRange>(ViewEventHolder.MediaEventHolder::class.java) {
        override val layoutId: Int get() = R.layout.filter_year_range_item
        /**
         * Year ranges get their own range holder wrapped in a media event holder.
         */
        override fun createHolder(view: View): ViewEventHolder.MediaEventHolder {
            val range = FilterViewHolder.YearRangeHolder(view)
            return ViewEventHolder.MediaEventHolder(view, range)
        }

        override fun ViewEventHolder.MediaEventHolder.bind(item: Filter.YearRange): Observable<*> {
            return observe(item)
        }
    }

    /**
     * Unlike the other three binders, this one is not internal, so it can be used outside this
     * module.
     */
    class FilterItemBinder : FilterItemBinderBase<ViewEventHolder.ActionEventHolder, Filter.Checkable>(ViewEventHolder.ActionEventHolder::class.java) {
        override val layoutId: Int get() = R.layout.filter_item

        /**
         * Declared public, so callers can build a holder directly from this binder.
         */
        public override fun createHolder(view: View): ViewEventHolder.ActionEventHolder {
            val checkable = FilterViewHolder.CheckableHolder(view)
            return ViewEventHolder.ActionEventHolder(view, checkable)
        }

        override fun ViewEventHolder.ActionEventHolder.bind(item: Filter.Checkable): Observable<*> {
            return observe(item)
        }
    }
}
