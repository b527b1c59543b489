/*
 * Builds what a blog entity layout screen needs from its activity and app-level components: a
 * default configuration, view dependencies, launch arguments from the intent, a message formatter,
 * grid content and the layout dependency bundle. createExtras, createFragmentConfig, createSource
 * and createGridLayout produce inputs that createPresenter then combines with registry factories
 * and app services. The methods only construct or read values and keep no state of their own.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.cuento.layout.blog.BlogLayoutActivity;

import java.util.Objects;

/**
 *
 * Module factory for the Blog layout
 */
public final class BlogModuleFactory {
    /**
     *
     * provides the default layout configuration
     * @return [EntityLayoutConfiguration] with default values
     */
    public final EntityLayoutConfiguration createDefaultConfig() {
        // Only the fourth positional argument is true; every other flag or reference here is false
        // or null.
        return new EntityLayoutConfiguration(null, null, false, true, false, false, false, null, false, false, false, false, false, false, null, false, 65527, null);
    }

    /**
     *
     * provides the dependencies of the blog entity layout
     *
     * @return EntityLayoutDependencies built from the given components
     */
    public final EntityLayoutDependencies createPresenter(final Application application,
                                                      final BlogLayoutActivity activity,
                                                      final AppComponent appComponent,
                                                      final Dependency2 dependency,
                                                      final ComponentRegistry componentRegistry,
                                                      final ServiceInstance dispatcher,
                                                      final AppDependencies appDependencies,
                                                      final ShareApplicationData shareApplicationData,
                                                      final UriHandlerChain uriHandlerChain,
                                                      final TopOnBackNavigationTracker backNavigationTracker,
                                                      final ConfigInput configInput,
                                                      final EntityLayoutConfiguration entityLayoutConfiguration,
                                                      final EntityLayoutViewDependencies fragmentModuleData,
                                                      final ComposableContent viewContent) {
        // The activity fills two positions, and each call creates a new ViewBinder for it. The
        // formatter slot is a lambda that casts its two arguments to ContentAction and LoadState
        // and passes them to formatMessage with the given dispatcher, so arguments of any other
        // type throw ClassCastException. Every parameter is used, most of them through a single
        // getter.
        return new EntityLayoutDependencies(application, activity, null, activity, configInput, null, shareApplicationData, uriHandlerChain, entityLayoutConfiguration, dependency.getLayoutService(), dependency.getLayoutRepository(), appComponent.getNavigator(), viewContent, componentRegistry.getCardFactory(), componentRegistry.getHeaderFactory(), componentRegistry.getListFactory(), componentRegistry.getGridFactory(), componentRegistry.getCarouselFactory(), componentRegistry.getTileFactory(), componentRegistry.getBannerFactory(), componentRegistry.getButtonFactory(), appComponent.getImageLoader(), appComponent.getErrorHandler(), null, null, componentRegistry.getPlayerFactory(), componentRegistry.getAdFactory(), appComponent.getPreferences(), appComponent.getConnectivity(), (given0, given1) -> formatMessage(dispatcher, (ContentAction) given0, (LoadState) given1), null, null, null, null, appDependencies.getPageTracker(), null, null, null, backNavigationTracker, new ViewBinder(activity), fragmentModuleData, null, null, null, null, -1048575964, 7739, null);
    }

    /**
     *
     * provides the view dependencies from the Activity and the theme configurations
     *
     * @param activity BlogLayoutActivity
     * @param customThemeConfiguration CustomThemeConfiguration
     * @param layoutThemeConfiguration LayoutThemeConfiguration
     * @param applicationThemeConfiguration CuentoApplicationThemeConfiguration
     * @return EntityLayoutViewDependencies
     */
    public final EntityLayoutViewDependencies createFragmentConfig(final BlogLayoutActivity activity,
                                                               final CustomThemeConfiguration customThemeConfiguration,
                                                               final LayoutThemeConfiguration layoutThemeConfiguration,
                                                               final CuentoApplicationThemeConfiguration applicationThemeConfiguration) {
        // Only the three theme configurations and the activity's support fragment manager are
        // supplied; requireNonNull throws NullPointerException if the activity returns none.
        return new EntityLayoutViewDependencies(applicationThemeConfiguration, layoutThemeConfiguration, customThemeConfiguration, null, null, null, false, null, null, null, null, Objects.requireNonNull(activity.getSupportFragmentManager()), null, null, 14328, null);
    }

    /**
     *
     * Extract ConfigInput from the Activity instance
     * @param activity BlogLayoutActivity
     * @return ConfigInput parsed from the extras of the Activity's Intent
     */
    public final ConfigInput createExtras(final BlogLayoutActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        // An intent without extras gets no default: the method throws IllegalStateException
        // instead.
        if (extras != null) {
            return ArgumentsParser.parseArguments(extras);
        }

        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * provides the message formatter
     * @param resourceStrings ResourceStrings instance
     * @return ServiceInstance backed by the resource strings
     */
    public final ServiceInstance createSource(final ResourceStrings resourceStrings) {
        // Each call makes a new formatter around the given strings.
        return new FollowMessageFormatter(resourceStrings);
    }

    /**
     *
     * provides the grid content using the grid count from the device resources
     * @param source SourceInput instance
     * @param configInput ConfigInput instance
     * @param fragmentModuleData EntityLayoutViewDependencies instance
     * @param deviceInput DeviceInput instance
     * @return ComposableContent
     */
    public final ComposableContent createGridLayout(final SourceInput source,
                                                    final ConfigInput configInput,
                                                    final EntityLayoutViewDependencies fragmentModuleData,
                                                    final DeviceInput deviceInput) {
        // The column count is read from the prism_grid_count integer through DeviceInput, and the
        // spacing comes from the view dependencies built by createFragmentConfig.
        return new SectionFragmentAdapter(source.getSource(), configInput.getLayoutProperties(), deviceInput.getInteger(IntegerIds.prism_grid_count), true, fragmentModuleData.getSpacing());
    }

    /**
     * Muted is the default: the result is false only when the intent has extras in which
     * ARGUMENT_INLINE_VIDEO_MUTED is explicitly false, while a missing intent, missing extras or a
     * missing key all give true.
     */
    public final boolean isInlineVideoMuted(final BlogLayoutActivity activity) {
        Intent intent = activity.getIntent();
        boolean unmuted = false;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && !extras.getBoolean("ARGUMENT_INLINE_VIDEO_MUTED", true)) {
                unmuted = true;
            }
        }

        return !unmuted;
    }

    /**
     * Target of the formatter lambda built in createPresenter; it returns the dispatcher's result
     * unchanged.
     */
    public static String formatMessage(final ServiceInstance dispatcher, ContentAction contentAction, LoadState loadState) {
        return dispatcher.format(contentAction, loadState);
    }
}
