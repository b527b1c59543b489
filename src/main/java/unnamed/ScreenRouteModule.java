/*
 * Module wiring for a page screen. It turns PageReloadEvent and PageRefreshEvent streams from an
 * EventBus into LoadPageCommand.Load, offers LoadPageCommand.Done as the empty state, and builds a
 * ScreenNavigator. The reload and refresh paths are identical apart from the event class observed.
 */
package unnamed;

import android.app.Activity;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public final class ScreenRouteModule extends ModuleComponent implements ViewModelObserver {
    /**
     * Ignores the event's contents; every reload becomes the shared Load instance. A null event
     * throws NullPointerException.
     */
    public static LoadPageCommand mapReloadEvent(PageReloadEvent event) {
        event.getClass();
        return LoadPageCommand.Load.INSTANCE;
    }

    /**
     * Bridges the map operator to the Function1 and casts its result, failing with
     * NullPointerException on a null event.
     */
    public static LoadPageCommand applyReloadMapper(Function1 function, Object event) {
        event.getClass();
        return (LoadPageCommand) function.invoke(event);
    }

    public static LoadPageCommand mapRefreshEvent(PageRefreshEvent event) {
        event.getClass();
        return LoadPageCommand.Load.INSTANCE;
    }

    public static LoadPageCommand applyRefreshMapper(Function1 function, Object event) {
        event.getClass();
        return (LoadPageCommand) function.invoke(event);
    }

    public final Observable observeReloadEvents(EventBus bus) {
        bus.getClass();
        Observable observable = bus.observe(PageReloadEvent.class);
        Function1 function = event -> mapReloadEvent((PageReloadEvent) event);
        // Each emitted reload event passes through applyReloadMapper, so subscribers receive only
        // Load commands.
        Observable mapped = observable.map(event -> applyReloadMapper(function, event));
        mapped.getClass();
        return mapped;
    }

    /**
     * Done is the command used when nothing needs loading.
     */
    public final LoadPageCommand emptyState() {
        return LoadPageCommand.Done.INSTANCE;
    }

    public final Navigator createNavigator(Activity activity, FragmentFinderAdapter finderAdapter) {
        activity.getClass();
        finderAdapter.getClass();
        return new ScreenNavigator(activity, finderAdapter);
    }

    public final Observable observeRefreshEvents(EventBus bus) {
        bus.getClass();
        Observable observable = bus.observe(PageRefreshEvent.class);
        Function1 function = event -> mapRefreshEvent((PageRefreshEvent) event);
        Observable mapped = observable.map(event -> applyRefreshMapper(function, event));
        mapped.getClass();
        return mapped;
    }
}
