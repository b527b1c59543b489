/*
 * Turns each filter screen event into a one-item Observable of the matching FilterResult, so a
 * subscriber gets exactly one result per event. observe casts the incoming ActionEvent to
 * FilterEvent and hands it to mapAction, which checks the event kinds in a fixed order. Events
 * that carry data become results that carry the same data, and events with no data map to result
 * singletons. ApplyFilters goes through listObservable, so the result holds its own list rather
 * than the caller's.
 */
package unnamed;

import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ActionObservableMapper implements ObservableSource3 {
    /**
     * Emits one FiltersApplied with a copy of the list.
     */
    public final Observable<FilterResult> listObservable(List list) {
        Observable<FilterResult> just = Observable.just(new FilterResult.FiltersApplied(CollectionsKt.toList(list)));
        // Calling getClass() throws a NullPointerException if just returned null and has no other
        // effect.
        just.getClass();
        return just;
    }

    public Observable<FilterResult> mapAction(FilterEvent filterEvent) {
        FilterEvent filterEvent2 = filterEvent;
        // Calling getClass() makes a null event fail at once with a NullPointerException instead
        // of falling through every branch.
        filterEvent2.getClass();
        if (filterEvent2 instanceof FilterEvent.LoadFilters) {
            Observable<FilterResult> just = Observable.just(new FilterResult.FiltersLoaded(((FilterEvent.LoadFilters) filterEvent2).getFilters()));
            just.getClass();
            return just;
        } else if (ObjectEquality.areEqual(filterEvent2, FilterEvent.CloseDatePickerDialog.INSTANCE)) {
            Observable<FilterResult> just2 = Observable.just(FilterResult.DatePickerClosed.INSTANCE);
            just2.getClass();
            return just2;
        } else if (ObjectEquality.areEqual(filterEvent2, FilterEvent.ClearSearch.INSTANCE) || ObjectEquality.areEqual(filterEvent2, FilterEvent.DismissFilters.INSTANCE)) {
            Observable<FilterResult> just3 = Observable.just(FilterResult.FiltersDismissed.INSTANCE);
            just3.getClass();
            return just3;
        } else if (ObjectEquality.areEqual(filterEvent2, FilterEvent.ResetFilters.INSTANCE)) {
            Observable<FilterResult> just4 = Observable.just(FilterResult.FiltersReset.INSTANCE);
            just4.getClass();
            return just4;
        } else if (filterEvent2 instanceof FilterEvent.FilterTapped) {
            Observable<FilterResult> just5 = Observable.just(new FilterResult.FilterToggled(((FilterEvent.FilterTapped) filterEvent2).getFilter()));
            just5.getClass();
            return just5;
        } else if (filterEvent2 instanceof FilterEvent.ApplyFilters) {
            return listObservable(((FilterEvent.ApplyFilters) filterEvent2).getFilters());
        } else {
            // Events that carry data are matched by type; the singleton events are matched by
            // equality with their INSTANCE.
            if (filterEvent2 instanceof FilterEvent.OpenDatePickerDialog) {
                Observable<FilterResult> just6 = Observable.just(new FilterResult.DatePickerOpened(((FilterEvent.OpenDatePickerDialog) filterEvent2).getDialogData()));
                just6.getClass();
                return just6;
            } else if (ObjectEquality.areEqual(filterEvent2, FilterEvent.Refresh.INSTANCE)) {
                Observable<FilterResult> just7 = Observable.just(FilterResult.Refreshed.INSTANCE);
                just7.getClass();
                return just7;
            } else {
                // Reached only for a FilterEvent kind that no branch above matches; null is
                // returned only if fail() returns normally.
                Unreachable.fail();
                return null;
            }
        }
    }

    @Override
    public Observable observe(ActionEvent viewAction) {
        // An ActionEvent that is not a FilterEvent fails here with a ClassCastException before
        // mapAction runs.
        return mapAction((FilterEvent) viewAction);
    }
}
