/*
 * Sealed holders, each wrapping a parent view and one FilterViewHolder item. Callers can match the
 * four subtypes exhaustively and call the observe method that takes their filter.
 */
package unnamed

import android.view.View
import io.reactivex.Observable

/**
 * Each holder type accepts only its own Filter subtype and returns the Observable its item binder
 * produces for that filter.
 */
sealed class ViewEventHolder(parent: View) : SourceParams(parent) {
    class ActionEventHolder(
        parent: View,
        val actionItem: FilterViewHolder.CheckableHolder
    ) : ViewEventHolder(parent) {
        fun observe(filter: Filter.Checkable): Observable<*> = actionItem.bind(filter)
    }
    /**
     * The holder names differ from the items they wrap: the scroll holder binds a date-range
     * filter, and the media holder binds a year-range filter.
     */
    class ScrollEventHolder(parent: View, val scrollItem: FilterViewHolder.RangeTextHolder) : ViewEventHolder(parent) {
        fun observe(filter: Filter.DateRange): Observable<*> = scrollItem.bind(filter)
    }
    class ImpressionEventHolder(parent: View, val impressionItem: FilterViewHolder.SummaryHolder) : ViewEventHolder(parent) {
        fun observe(filter: Filter.Group): Observable<*> = impressionItem.bind(filter)
    }
    class MediaEventHolder(parent: View, val mediaItem: FilterViewHolder.YearRangeHolder) : ViewEventHolder(parent) {
        fun observe(filter: Filter.YearRange): Observable<*> = mediaItem.bind(filter)
    }
}
