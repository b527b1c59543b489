/*
 * Supplies the parts of a search browse screen: grid span and spacing read from device resources,
 * a diff callback, a list adapter built on it, a focus listener, and the BrowseLandingFragment
 * that takes them all. Errors the fragment reports are passed on to the given handler, tagged with
 * LegacySearchActivity's class name.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.search.libsearch.search.LegacySearchActivity;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchModule2 {
    /**
     * Returns Unit so the lambda fits a Kotlin function type that expects a Unit result.
     */
    public static Unit forwardError(Function2 function, Throwable e) {
        function.invoke(LegacySearchActivity.class.getName(), e);
        return Unit.INSTANCE;
    }

    public final int provideGridSpan(DeviceInput deviceInput) {
        return deviceInput.getResourceValue(Dimens2.browse_grid_span);
    }

    public final OptionDiffCallback provideGridState() {
        return new OptionDiffCallback();
    }

    public final int provideGridSpacing(DeviceInput deviceInput) {
        return deviceInput.getResourceValue(Dimens2.browse_grid_decoration_space);
    }

    public final OptionsListAdapter provideGridDecoration(OptionDiffCallback optionDiffCallback) {
        // Despite its name, builds an OptionsListAdapter around the diff callback and an empty
        // set; the literal arguments are passed unchanged.
        return new OptionsListAdapter(3, SetUtilsKt.emptySet(), optionDiffCallback, null, 8, null);
    }

    public final SearchFocusListener provideSearchTracker() {
        return new SearchFocusListener();
    }

    public final BrowseLandingFragment provideSearchViewModel(LoadingListener loadingListener, OptionsListAdapter optionsListAdapter, Observable<String> observable, SearchFocusListener searchFocusListener, ComponentCatalog componentCatalog, int i, int i2, SavedStateRegistry savedStateRegistry, final Function2<? super String, ? super Throwable, Unit> function2, ViewStubCallback viewStubCallback, Integer num, Observable<Unit> observable2) {
        // The constructor order differs from this method's parameters: viewStubCallback and num
        // come before componentCatalog, and observable2 comes just before the error lambda, so
        // check both lists when adding arguments.
        return new BrowseLandingFragment(loadingListener, optionsListAdapter, observable, searchFocusListener, viewStubCallback, num, componentCatalog, i, i2, savedStateRegistry, observable2,
                given0 -> forwardError(function2, (Throwable) given0));
    }
}
