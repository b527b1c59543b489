/*
 * Supplies the objects a settings screen needs: stores, a database and a network client built from
 * the application, a class-keyed list adapter, and the SettingsFragment view model.
 * createListAdapter registers the delegates from provideItemTypes, which lists the built-in
 * renderers first and the module spec's delegates after them. It also adds an AggregateDataSource
 * that receives a new recycled view pool, the adapter itself and the divider drawable. Errors
 * raised by the fragment are forwarded to the injected callback, tagged with the fragment's class
 * name.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenModule {
    public static Unit reportError(Function2 function, Throwable error) {
        // The fragment's class name is passed as the first argument; the callback's Unit result is
        // discarded.
        function.invoke(SettingsFragment.class.getName(), error);
        return Unit.INSTANCE;
    }

    public final AbstractView provideLocalStore(Application application) {
        return new AbstractView(application);
    }

    public final DataStoreManager provideDataStore(Application application) {
        // Declared as a DataStoreManager but built as a UniqueIds instance.
        return new UniqueIds(application);
    }

    public final Database provideDatabase(Application application) {
        return new Database(application);
    }

    public final NetworkClient provideNetworkClient(Application application) {
        return new NetworkClient(application);
    }

    public final ListAdaper provideSubjectBridge(ClassMap byClass, PublishSubject actionHandler) {
        return new ListAdaper(byClass, actionHandler, null, 4, null);
    }

    public final ClassMap createListAdapter(Activity activity, ModuleSpec moduleSpec) {
        // Delegates are registered with the built-in ones first and the spec-supplied ones after.
        ClassMap adapter = new ClassMap(provideItemTypes(moduleSpec.getConfig().getItems()));
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        Drawable decorator = ContextCompat.getDrawable(activity, DrawableResources.settings_line_divider);
        // The aggregate source receives this same adapter along with the pool and the divider.
        adapter.register(AggregateDataSource.class, new AggregateDataSource(pool, adapter, decorator));
        return adapter;
    }

    public final SettingsFragment provideViewModel(ResourceStrings resources, DialogModelFactory createDialogModelFactory, ListAdaper adapter, ComponentMapper componentMapper, LoadingListener preferences, SnackbarHelper snackbarHelper, AuthClient authClient, CardEventStream cardEventStream, SettingsObservable settingsObservable, VisibilityEventSource screenVisibilityObservable, SavedStateRegistry savedStateRegistry, ModuleSpec moduleSpec, final Function2<? super String, ? super Throwable, Unit> function2) {
        // Each error the fragment reports goes through reportError before reaching function2.
        return new SettingsFragment(resources, createDialogModelFactory, adapter, componentMapper, preferences, snackbarHelper, authClient, cardEventStream, settingsObservable, screenVisibilityObservable, moduleSpec.getOptions(), savedStateRegistry,
                error -> reportError(function2, (Throwable) error));
    }

    public final ComponentMapper provideController(ClassMap adapter) {
        return new ComponentMapper(adapter);
    }

    public final List<DelegateAdapter> provideItemTypes(List<? extends DelegateAdapter> delegates) {
        // Nine fixed delegates, in this order, come before the given ones in the returned list.
        return CollectionUtils.plus((Collection) CollectionsKt.listOf(new DelegateAdapter[]{new ItemGroupRenderer(), new RadioGroupSettingDelegate(), new TextInputRenderer(), new ToggleRenderer(), new AuthenticationRenderer(), new TextOnlyRenderer(), new SettingsItemDelegate(), new GenericRenderer(), new SoftwareLicenseRenderer()}), (Iterable) delegates);
    }
}
