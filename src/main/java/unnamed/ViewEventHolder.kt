package unnamed

import android.view.View
import io.reactivex.Observable

/**
 * Each holder type accepts only its own Filter3 subtype and returns the Observable its item binder
 * produces for that filter.
 */
sealed class ViewEventHolder(parent: View) : SourceParams(parent) {
    class ActionEventHolder(
        parent: View,
        val actionItem: ItemBinders.CheckableHolder
    ) : ViewEventHolder(parent) {
        fun observe(filter: Filter3.Checkable): Observable<*> = actionItem.bind(filter)
    }
    class ScrollEventHolder(parent: View, val scrollItem: ItemBinders.RangeTextHolder) : ViewEventHolder(parent) {
        fun observe(filter: Filter3.RangeText): Observable<*> = scrollItem.bind(filter)
    }
    class ImpressionEventHolder(parent: View, val impressionItem: ItemBinders.SummaryHolder) : ViewEventHolder(parent) {
        fun observe(filter: Filter3.Summary): Observable<*> = impressionItem.bind(filter)
    }
    class MediaEventHolder(parent: View, val mediaItem: ItemBinders.YearRangeHolder) : ViewEventHolder(parent) {
        fun observe(filter: Filter3.YearRange): Observable<*> = mediaItem.bind(filter)
    }
}
