/*
 * Supplies the parts of a filter menu screen: event streams from the EventBus, an empty initial
 * state, a diff callback, a click adapter, the filter list read from fragment arguments, a load
 * event and a list adapter with four item binders. createFilterItem wraps a filter list, such as
 * the one readFilterList returns, in a LoadFilters event.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class FilterMenuModule2 extends ModuleComponent implements ViewModelObserver {
    /**
     * Streams only the events the bus delivers for FilterEventSource.class.
     */
    public final Observable provideFilterEvents(EventBus eventBus) {
        eventBus.getClass();
        return eventBus.observe(FilterEventSource.class);
    }

    public final FilterMenuState provideEmptyState() {
        return new FilterMenuState(null, false, false, null, null, null, 63, null);
    }

    public final Observable provideSearchEvents(EventBus eventBus) {
        eventBus.getClass();
        return eventBus.observe(SingletonFactory.class);
    }

    public final DiffUtil.ItemCallback provideItemCallback() {
        return new FilterMenuDiffCallback();
    }

    public final EventListener4 provideClickAdapter(Function1 onItemClick) {
        onItemClick.getClass();
        return new FilterClickAdapter(onItemClick);
    }

    public final List readFilterList(Bundle bundle) {
        List list;
        bundle.getClass();
        // API level 33 added the class-typed getParcelableArrayList overload; older versions fall
        // back to the untyped call.
        if (Build.VERSION.SDK_INT >= 33) {
            list = bundle.getParcelableArrayList("argFilterListFilterMenuFragment", Filter.class);
        } else {
            list = bundle.getParcelableArrayList("argFilterListFilterMenuFragment");
        }
        List filters = list;
        // A missing entry leaves filters null, and Preconditions6.fail is then called with the key
        // name.
        if (filters != null) {
            return filters;
        }
        Preconditions6.fail("Missing attribute argFilterListFilterMenuFragment");
        return null;
    }

    public final FilterEvent createFilterItem(List filters) {
        filters.getClass();
        return new FilterEvent.LoadFilters(filters);
    }

    public final ReactiveListAdapter createAdapter(DiffUtil.ItemCallback itemCallback, ResourceStrings resourceManager) {
        itemCallback.getClass();
        resourceManager.getClass();
        // Only GroupItemBinder receives resourceManager; the adapter's last two constructor
        // arguments are passed as null.
        return new ReactiveListAdapter((java.util.Set) SetsKt.setOf(new Item[]{new FilterItemBinderBase.FilterItemBinder(), new FilterItemBinderBase.GroupItemBinder(resourceManager), new FilterItemBinderBase.YearRangeItemBinder(), new FilterItemBinderBase.DateRangeItemBinder()}), itemCallback, null, null);
    }
}
