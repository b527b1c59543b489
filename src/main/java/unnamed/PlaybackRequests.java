/*
 * Triggers a background load of layout data when no source URI is given. A lookup in shared
 * preferences also gates it. The chain reads the current name, fetches the matching layout through
 * the search repository, and then loads the first section's component.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

public abstract class PlaybackRequests {
    public static void requestIfMissing(Uri uri, SharedPreferences preferences, AppComponent3 appComponent, LayoutSpec layoutSpec) {
        String url = uri != null ? uri.toString() : null;
        // A null or blank URI is required, and the preference check must report absence; otherwise
        // nothing is requested.
        if (url == null || StringUtils.isBlank(url)) {
            boolean present = PrefsUtils.contains(preferences);
            if (!present) {
                requestAndSubscribe(appComponent, layoutSpec);
            }
        }
    }

    public static final void requestAndSubscribe(AppComponent3 appComponent, LayoutSpec layoutSpec) {
        // The chain is current name, then layout fetch, then first-section load, all subscribed on
        // the background scheduler.
        Single single = layoutSpec.getNameStore().current();
        Function1 function = value -> fetchByName(appComponent, (String) value);
        Single observable = single.flatMap(value -> invokeSingle(function, value));
        Function1 function2 = value -> fetchFirstItem(appComponent, (LayoutModel) value);
        Observable mapped = observable.flatMapObservable(value -> invokeObservable(function2, value)).subscribeOn(SchedulerProvider.background());
        mapped.getClass();
        // The subscription runs fire-and-forget: the returned Disposable is not kept, so the
        // caller has nothing to observe or dispose.
        ObservableUtils.prepare(mapped, null, 1, null).subscribe();
    }

    public static SingleSource invokeSingle(Function1 function, Object value) {
        value.getClass();
        return (SingleSource) function.invoke(value);
    }

    public static ObservableSource invokeObservable(Function1 function, Object value) {
        value.getClass();
        return (ObservableSource) function.invoke(value);
    }

    public static SingleSource fetchByName(AppComponent3 appComponent, String section) {
        section.getClass();
        return appComponent.getSearchRepository().fetch(new SearchNavKey.IdNavKey(section, null, null, 6, null));
    }

    public static ObservableSource fetchFirstItem(AppComponent3 appComponent, LayoutModel model) {
        model.getClass();
        // A layout with no sections yields an empty stream, so no component load occurs.
        if (model.getSections().isEmpty()) {
            return Observable.empty();
        } else {
            // Builds a component model from the first section's id, with empty lists and the other
            // fields at their defaults.
            return appComponent.getComponentRepository().load(new ComponentModel(((LayoutSection) model.getSections().get(0)).getId(), CollectionHelpers.emptyList(), null, CollectionHelpers.emptyList(), new ModelConfig.EntryIdParams(null, 1, null), null, null, 96, null));
        }
    }

    public static final Completable completeFromSource(Uri uri, AppComponent3 appComponent, LayoutSpec layoutSpec, SharedPreferences preferences) {
        appComponent.getClass();
        layoutSpec.getClass();
        preferences.getClass();
        // The action runs only when the Completable is subscribed. onErrorComplete turns any error
        // thrown synchronously by requestIfMissing into normal completion. Failures inside the
        // background chain surface after subscribe returns, so this Completable never reports
        // them.
        Completable single = Completable.fromAction(() -> requestIfMissing(uri, preferences, appComponent, layoutSpec)).onErrorComplete();
        single.getClass();
        return single;
    }
}
