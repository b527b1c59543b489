/*
 * Maps each navigation action to an RxJava Observable of navigation events, sends some actions to
 * the Courier sink, and uses two SharedPreferences flags to remember which popups were dismissed.
 * Initialize fetches the tab list and reports TabsLoadedAction. It then emits the initial state,
 * then at most one image-navigation or alerts-dismissed event, then the saved-items stream. The
 * dismiss actions set the flags to true: "showHomePopupView" keeps the interest popup out of the
 * initial state, and "showVertsHomePopupView" makes filterPopup drop the verts popup.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class PopupAwareItemLoader implements ObservableSource3 {
    public final SingleProvider4 itemsSource;
    public final ObservableLoader mediaSaver;
    public final DataSource2 uriSource;
    public final Courier actionSink;
    public final SharedPreferences prefs;

    public PopupAwareItemLoader(SingleProvider4 itemsSource, ObservableLoader mediaSaver,
                                DataSource2 uriSource, Courier actionSink,
                                SharedPreferences prefs) {
        // The getClass calls act as null checks, so construction throws NullPointerException for
        // any null dependency.
        itemsSource.getClass();
        mediaSaver.getClass();
        uriSource.getClass();
        actionSink.getClass();
        prefs.getClass();

        this.itemsSource = itemsSource;
        this.mediaSaver = mediaSaver;
        this.uriSource = uriSource;
        this.actionSink = actionSink;
        this.prefs = prefs;
    }

    @Override
    public Observable observe(ActionEvent event) {
        // Casts without a check, so an ActionEvent that is not a NavigationEvent3 fails with
        // ClassCastException.
        return this.handleAction((NavigationEvent3)event);
    }

    public Observable handleAction(NavigationEvent3 action) {
        action.getClass();

        // Actions that carry data are matched with instanceof, and singleton actions by equality
        // with their INSTANCE; anything else falls to the final branch.
        if (action instanceof NavigationEvent3.Initialize) {
            return loadItems((NavigationEvent3.Initialize)action);
        } else if (action instanceof NavigationEvent3.DeepLink) {
            Observable<NavEvent.DeepLink> event =
                    Observable.just(new NavEvent.DeepLink(((NavigationEvent3.DeepLink)action).getTabName()));
            event.getClass();
            return event;
        } else if (action instanceof NavigationEvent3.Select) {
            Tab tab = ((NavigationEvent3.Select)action).getTab();
            // The sink send happens when handleAction runs, not when the returned Observable is
            // subscribed; Reselect behaves the same way.
            actionSink.send(new TabSelectedAction(tab));
            Observable<NavEvent.Select> event =
                    Observable.just(new NavEvent.Select(tab));
            event.getClass();
            return event;
        } else if (action instanceof NavigationEvent3.Reselect) {
            Tab tab = ((NavigationEvent3.Reselect)action).getTab();
            actionSink.send(new TabReselectedAction(tab));
            Observable<NavEvent.Reselect> event =
                    Observable.just(new NavEvent.Reselect(tab));
            event.getClass();
            return event;
        } else if (ObjectEquality.areEqual(action, NavigationEvent3.BackPressed.INSTANCE)) {
            Observable<NavEvent.Back> event =
                    Observable.just(NavEvent.Back.INSTANCE);
            event.getClass();
            return event;
        } else if (ObjectEquality.areEqual(action, NavigationEvent3.DismissPopupView.INSTANCE)) {
            return markHomePopupShown();
        } else if (ObjectEquality.areEqual(action, NavigationEvent3.DismissVertsPopupView.INSTANCE)) {
            return markVertsHomePopupShown();
        } else if (action instanceof NavigationEvent3.HomeAlertsFinished) {
            // The verts popup becomes null if its flag was already set.
            Observable<NavEvent.HomeAlertsDismissed> event =
                    Observable.just(new NavEvent.HomeAlertsDismissed(
                            filterPopup(((NavigationEvent3.HomeAlertsFinished)action).getVertsPopupView())
                    ));
            event.getClass();
            return event;
        } else {
            Unreachable.fail();
            return null;
        }
    }

    public final Observable markHomePopupShown() {
        // Writing true records that the home popup was dismissed. apply updates the in-memory
        // preferences at once and writes to disk in the background, so buildLoadedObservable sees
        // the flag on the next Initialize.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("showHomePopupView", true);
        edit.apply();
        Observable<NavEvent.DismissPopupView> event =
                Observable.just(NavEvent.DismissPopupView.INSTANCE);
        event.getClass();
        return event;
    }

    public final Observable markVertsHomePopupShown() {
        // Same as markHomePopupShown, but for the verts flag that filterPopup reads.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("showVertsHomePopupView", true);
        edit.apply();
        Observable<NavEvent.DismissVertsPopupView> event =
                Observable.just(NavEvent.DismissVertsPopupView.INSTANCE);
        event.getClass();
        return event;
    }

    public final Observable loadItems(NavigationEvent3.Initialize action) {
        // Nothing is fetched until the returned Observable is subscribed; doOnSuccess sends
        // TabsLoadedAction before the list is turned into events.
        final Single itemsSource =
                this.itemsSource.fetch()
                .doOnSuccess((result) -> dispatchLoaded(this, (List)result));

        Observable event = itemsSource.flatMapObservable(
                (result) -> buildLoadedObservable(this, action, (List)result)
        );
        event.getClass();
        return event;
    }

    public final Maybe loadHomeImage(InterestPopup popup) {
        // A Uri equal to Uri.EMPTY is filtered out, so it counts the same as no Uri at all.
        Maybe imageSource =
                uriSource.find()
                .filter((uri) -> isNotEmptyUri((Uri)uri));

        Maybe uriEvent =
                imageSource.map((uri) -> toUriResult((Uri)uri));

        Maybe alertEvent =
                Maybe.just(new NavEvent.HomeAlertsDismissed(filterPopup(popup)));

        // Emits Navigate for a usable Uri; when the Maybe completes empty, it emits
        // HomeAlertsDismissed with the filtered popup instead.
        return uriEvent.switchIfEmpty(alertEvent);
    }

    public final Observable saveList(List list) {
        // Errors in the saved-items stream are replaced by an empty completion, so the merged
        // Initialize stream still completes normally.
        Observable saved =
                mediaSaver.fetchItems(list)
                .map((item) -> unsupported((Event3)item))
                .onErrorResumeNext(Observable.empty());

        saved.getClass();
        return saved;
    }

    public final InterestPopup filterPopup(InterestPopup popup) {
        // Returns null once the verts popup has been dismissed, and otherwise returns the given
        // popup unchanged.
        return prefs.getBoolean("showVertsHomePopupView", false) ? null : popup;
    }

    public static final boolean isNotEmptyUri(Uri uri) {
        uri.getClass();
        return !ObjectEquality.areEqual(uri, Uri.EMPTY);
    }

    public static final NavEvent toUriResult(Uri uri) {
        uri.getClass();
        return new NavEvent.Navigate(uri);
    }

    public static final ObservableSource buildLoadedObservable(
            PopupAwareItemLoader loader, NavigationEvent3.Initialize action, List result) {

        result.getClass();

        // Index of the tab matching the initial tab name, or -1 when none matches
        Iterator iter = result.iterator();
        // Name matching ignores case: for tabs Home, Verts and Profile with tab name "verts", the
        // loop stops with i = 1.
        int i = 0;
        while (true) {
            if (!iter.hasNext()) { i = -1; break; }
            Tab tab = (Tab)iter.next();
            if (StringsKt.equals(tab.getName(), action.getTabName(), true)) break;
            i++;
        }

        // No match gives -1, which is coerced to 0 so the first tab becomes the default; an empty
        // list also yields 0.
        int defaultTabIndex = RangesKt.coerceAtLeast(i, 0);

        InterestPopup popup = null;
        // The interest popup is included only until markHomePopupShown has set its flag.
        if (!loader.prefs.getBoolean("showHomePopupView", false)) {
            popup = action.getInterestPopupView();
        }

        Observable initial =
                Observable.just(new NavEvent.Initialize(result, defaultTabIndex, popup));
        Maybe media = loader.loadHomeImage(action.getVertsPopupView());
        Observable saved = loader.saveList(result);

        // concatWith subscribes each source only after the previous one completes: Initialize
        // first, then at most one media event, then the saved items.
        Observable merged = initial.concatWith(media);
        return merged.concatWith((ObservableSource) saved);
    }

    /**
     * These helpers invoke a Kotlin function and cast its result, so a result of the wrong type
     * throws ClassCastException.
     */
    public static final NavEvent invokeForResult(Function1 function, Object value) {
        return (NavEvent)function.invoke(value);
    }

    public static final NavEvent invokeForResultMapping(Function1 function, Object value) {
        return (NavEvent)function.invoke(value);
    }

    public static final void invokeConsumer(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final ObservableSource invokeForObservable(Function1 function, Object value) {
        return (ObservableSource)function.invoke(value);
    }

    public static final boolean invokeForBoolean(Function1 function, Object value) {
        // Unboxing a null result throws NullPointerException.
        return (Boolean)function.invoke(value);
    }

    /**
     * Ignores the list and only tells the sink that the tabs loaded, returning Unit to fit the
     * Kotlin function shape.
     */
    public static final Unit dispatchLoaded(PopupAwareItemLoader loader, List result) {
        loader.actionSink.send(TabsLoadedAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final NavEvent unsupported(Event3 value) {
        throw null;
    }
}
