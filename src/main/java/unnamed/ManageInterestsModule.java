/*
 * Supplies the objects a manage-interests screen is assembled from: a default layout
 * configuration, arguments parsed from the activity's intent extras, view dependencies carrying
 * its fragment manager, a grid policy, a message formatter and the full dependency bundle. Several
 * results feed the others by type: ConfigInput and EntityLayoutViewDependencies go to both
 * createPlayer and createGridPolicy, and EntityLayoutConfiguration goes to createPlayer. The
 * module holds no fields, so its methods keep no state between calls.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import com.evtetec.abcnews.manageinterests.ManageInterestsActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class ManageInterestsModule {
    public final EntityLayoutConfiguration defaultState() {
        return new EntityLayoutConfiguration(null, null, false, false, false, false, false, null, false, false, false, false, false, false, null, false, 65535, null);
    }

    public final EntityLayoutDependencies createPlayer(Application application, final ManageInterestsActivity entityLayoutActivity, AppComponent3 appComponent2, Dependency2 applicationComponent2, ComponentRegistry componentRegistry, AppDependencies appDependencies, ShareApplicationData globalMediaState, UriHandlerChain uriHandlerChain, final ServiceInstance actionHandler, Courier navigator, TopOnBackNavigationTracker topOnBackNavigationTracker, ConfigInput parsedArguments, EntityLayoutConfiguration defaultEntityLayoutState, EntityLayoutViewDependencies fragmentState, ComposableContent topOnBackPolicy) {
        // The activity fills two constructor slots. The other collaborators are read from
        // componentRegistry, appComponent2, applicationComponent2 and appDependencies when this
        // method runs, and a new ViewBinder is built over the activity.
        return new EntityLayoutDependencies(application, entityLayoutActivity, null, entityLayoutActivity, parsedArguments, null, globalMediaState, uriHandlerChain, defaultEntityLayoutState, navigator, applicationComponent2.getAnalyticsLogger(), appComponent2.getUserProfile(), topOnBackPolicy, componentRegistry.getItemStore(), componentRegistry.getItemStore3(), componentRegistry.getPlaybackController(), componentRegistry.getFeedSession(), componentRegistry.getSingleSupplier(), componentRegistry.getEventBus(), componentRegistry.getReactiveSource(), componentRegistry.getFeedRepository(), appComponent2.getServiceInstance2(), appComponent2.getDownloadController(), null, null, componentRegistry.getValueMapper(), componentRegistry.getContentRepository(), appComponent2.getObservableSource(), appComponent2.getAuthClient(), new Function2() {
            // Adapts actionHandler to a two-argument function. It casts the arguments to
            // ContentAction2 and LoadState and forwards them through STATEMENT_INVOKE, so any
            // other argument type fails with ClassCastException.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                String STATEMENT_INVOKE;
                STATEMENT_INVOKE = ManageInterestsModule.STATEMENT_INVOKE(actionHandler, (ContentAction2) obj, (LoadState) obj2);
                return STATEMENT_INVOKE;
            }
        }, null, null, null, null, appDependencies.getViewStubCallback(), null, null, GenerateComponentIntent.INSTANCE, topOnBackNavigationTracker, new ViewBinder(entityLayoutActivity), fragmentState, null, null, null, null, -1048575964, 7707, null);
    }

    public final EntityLayoutViewDependencies createFragmentState(ManageInterestsActivity activity, CuentoApplicationThemeConfiguration configuration, CustomThemeConfiguration customConfiguration, LayoutThemeConfiguration layoutThemeConfiguration) {
        // requireNonNull fails fast with NullPointerException if the fragment manager is null,
        // instead of storing a null.
        return new EntityLayoutViewDependencies(configuration, layoutThemeConfiguration, customConfiguration, null, null, null, false, null, null, null, null, Objects.requireNonNull(activity.getSupportFragmentManager()), null, null, 14328, null);
    }

    public static String STATEMENT_INVOKE(ServiceInstance serviceInstance, ContentAction2 action, LoadState loadState) {
        return serviceInstance.invoke(action, loadState);
    }

    public final ConfigInput readIntentParams(ManageInterestsActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        // An intent without extras goes to Preconditions6.fail; null is returned only if that call
        // returns.
        if (extras == null) {
            Preconditions6.fail("Required value was null.");
            return null;
        }
        return ArgumentsParser.parseArguments(extras);
    }

    public final ServiceInstance wrapDelegate(ResourceStrings resourceStrings) {
        // Wraps the resource strings in a FollowMessageFormatter, which is returned as a
        // ServiceInstance.
        return new FollowMessageFormatter(resourceStrings);
    }

    public final ComposableContent createGridPolicy(SourceInput featureConfig, ConfigInput source, EntityLayoutViewDependencies fragmentState, DeviceInput displaySettings) {
        GridSettings gridSettings = featureConfig.getGridSettings();
        Source contentSource = source.getSource();
        // The column count comes from the display's prism_grid_count integer and the fragment
        // manager from the view dependencies, so createFragmentState's output is needed first.
        return new SectionFragmentAdapter(gridSettings, contentSource, displaySettings.getInteger(IntegerIds.prism_grid_count), true, fragmentState.getFragmentManager());
    }
}
