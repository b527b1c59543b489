/*
 * Helper factories for the sort menu: default settings, an event subscription, wrappers, and
 * reading the sort option list from fragment arguments.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortMenuFragment extends ModuleComponent implements ViewModelObserver {
    public final SortSettings newDefaultSettings() {
        return new SortSettings(null, 1, null);
    }

    public final Observable observeEvent(EventBus bus) {
        bus.getClass();
        // Subscribes to bus events keyed by SingletonFactory.class.
        return bus.observe(SingletonFactory.class);
    }

    public final SortOptionWrapper wrapSortOptions(List options) {
        options.getClass();
        return new SortOptionWrapper.Options(options);
    }

    public final List readSortOptions(Bundle args) {
        args.getClass();

        List options;
        // API 33 added the typed getParcelableArrayList overload; older releases have only the
        // untyped one, which reads the same key.
        if (Build.VERSION.SDK_INT >= 33) {
            options = args.getParcelableArrayList(
                    "argSortOptionsListSortMenuFragment",
                    SortOption2.class
            );
        } else {
            options = args.getParcelableArrayList(
                    "argSortOptionsListSortMenuFragment"
            );
        }

        if (options != null) {
            return options;
        }

        // A missing list goes to Preconditions6.fail, and null is returned only if that call
        // returns.
        Preconditions6.fail(
                "Missing attribute argSortOptionsListSortMenuFragment"
        );
        return null;
    }

    public final Courier withUnitResult(Courier sink) {
        sink.getClass();
        // Pairs the sink with Unit.INSTANCE in a RetryableFlow.
        return new RetryableFlow(sink, Unit.INSTANCE);
    }

    public final EventListener4 toWrappedFunction(Function1 function) {
        function.getClass();
        return new EventListenerAdapter(function);
    }

    public static final int defaultFlags = ModuleComponent.flags;
}
