/*
 * Provides application-wide objects for dependency injection. Most methods either build a fresh
 * object from the Application, its resources and string lookups, or finish a builder passed in by
 * the caller. createDssComponent picks production or QA credentials and hosts from the configured
 * region, using the WhenMappings table. The feature checks combine a local override, read
 * synchronously with blockingGet, with remote flags parsed through PlaylistHelper. The only state
 * held is the Application given to the constructor.
 */
package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.jalnovo.sdk.configuration.ServiceEnvironmentName;
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

public final class AppModule {
    public final Application application;

    /**
     * Chooses the API key string resource, environment name and configuration host from the
     * region, builds the component with the courier from apiConfigProvider, and logs its creation.
     */
    public final MediaCapabilitiesComponent createDssComponent(AppComponent3 component, Dependency2 apiConfigProvider) {
        Region2 region2 = (Region2) component.regionSettings().region();
        // A null region maps to -1. Any other region is looked up by ordinal in
        // WhenMappings.regionCases, so a constant that has no entry there reads as 0 and reaches
        // the default branch. For example, PROD maps to 1 and selects the production key.
        switch (region2 == null ? -1 : WhenMappings.regionCases[region2.ordinal()]) {
            // The production branch pairs the production key with ServiceEnvironmentName.PROD and
            // ConfigurationHostName.RELEASE.
            case 1:
                Application application2 = this.application;
                String string2 = application2.getString(StringResourceIds9.dss_api_key_prod);
                SdkConfig c = new SdkConfig(string2, ServiceEnvironmentName.PROD, ConfigurationHostName.RELEASE);
                MediaCapabilitiesComponent a2 = DssComponents.factory().create(application2, c, apiConfigProvider.courier());
                Logging.Companion.logger().info("DssComponent created");
                return a2;
            // A missing region falls back to the QA environment.
            case -1:
            // QA and SB share the QA key with ServiceEnvironmentName.QA and
            // ConfigurationHostName.DEV.
            case 2:
            case 3:
                Application application = this.application;
                String string = application.getString(StringResourceIds9.dss_api_key_qa);
                SdkConfig b = new SdkConfig(string, ServiceEnvironmentName.QA, ConfigurationHostName.DEV);
                MediaCapabilitiesComponent a = DssComponents.factory().create(application, b, apiConfigProvider.courier());
                Logging.Companion.logger().info("DssComponent created");
                return a;
            // Reached only for a region that exists but has no WhenMappings entry.
            // Unreachable.noBranchMatched() is called, and null is returned after it.
            default:
                Unreachable.noBranchMatched();
                return null;
        }
    }

    public final AssetManager provideAssets(Application application) {
        AssetManager assets = application.getAssets();
        return assets;
    }

    public final ListFactoryConfiguration provideLayoutParams(RateProvider scale, LayoutSpec layoutSpec) {
        return new ListFactoryConfiguration(scale, layoutSpec, false, 0, 12, null);
    }

    public AppModule(Application application) {
        this.application = application;
    }

    public final MediaPlayerRelay provideHolder() {
        return new MediaPlayerRelay();
    }

    /**
     * Returns the same relay instance it receives, so the relay is also injected wherever a
     * PlayerHolder is requested.
     */
    public final PlayerHolder provideSubscriptionStore(MediaPlayerRelay holder) {
        return holder;
    }

    /**
     * The version code is read as an integer through DeviceInput. The version name, brand,
     * platform and app name are read as strings through ResourceStrings.
     */
    public final ClientInfo provideAppConfig(DeviceInput buildInfo, ResourceStrings stringResolver) {
        return new ClientInfo(buildInfo.getInteger(IntegerIds.app_config_version_code), stringResolver.getString(StringResourceIds9.app_config_version_name), stringResolver.getString(StringResourceIds9.app_config_brand_name), stringResolver.getString(StringResourceIds9.app_config_platform), stringResolver.getString(StringResourceIds9.app_name));
    }

    public final ShareApplicationData provideShareChooser(ResourceStrings stringResolver) {
        return new ShareApplicationData(stringResolver.getString(StringResourceIds9.share_intent_chooser_title), null, 2, null);
    }

    /**
     * Any one source is enough to turn the feature on. The override must be exactly Boolean.TRUE,
     * and if it is, the remote flag is not read. The force argument is checked last.
     */
    public final boolean isHomeUnificationEnabled(boolean isHomeUnificationForceEnabled, AppComponent3 component) {
        // blockingGet waits on the calling thread until the override source yields a value, so
        // this must not run where blocking is not allowed.
        return ObjectEquality.areEqual(component.featureOverrides().homeUnification().blockingGet(), Boolean.TRUE) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("Toggle.DesignUnification.Home"))) || isHomeUnificationForceEnabled;
    }

    public final boolean isOnboardingEnabled(AppComponent3 component) {
        return ObjectEquality.areEqual(component.featureOverrides().onboarding().blockingGet(), Boolean.TRUE) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("Toggle.Onboarding")));
    }

    public final boolean isSearchUnificationEnabled(AppComponent3 component) {
        return ObjectEquality.areEqual(component.featureOverrides().searchUnification().blockingGet(), Boolean.TRUE) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("Toggle.DesignUnification.Search")));
    }

    public final boolean isWatchUnificationEnabled(AppComponent3 component) {
        return ObjectEquality.areEqual(component.featureOverrides().watchUnification().blockingGet(), Boolean.TRUE) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("Toggle.DesignUnification.Watch")));
    }

    public final boolean isTypeRampEnabled(AppComponent3 component) {
        // Type ramp is also on whenever the home unification remote flag is on, but not when home
        // unification is only forced or overridden locally.
        return ObjectEquality.areEqual(component.featureOverrides().typeRampUpdates().blockingGet(), Boolean.TRUE) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("typeRampAndColorUpdates"))) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("Toggle.DesignUnification.Home")));
    }

    public final AppOptions buildOptions(AppOptions.Builder optionsBuilder) {
        return optionsBuilder.build();
    }

    public final LayoutSpec provideDefaultLayoutSpec() {
        return new LayoutSpec(false, false, null, false, 15, null);
    }

    public final DeviceInfo4 provideResourceProvider(Application application) {
        // Fails at once with NullPointerException if the application returns no Resources, rather
        // than handing a null to DeviceInfo4.
        return new DeviceInfo4(Objects.requireNonNull(application.getResources()));
    }

    public final TopOnBackNavigationTracker provideNavigationTracker() {
        return new TopOnBackNavigationTracker();
    }

    public final boolean isVertsEnabled(AppComponent3 component) {
        return ObjectEquality.areEqual(component.featureOverrides().verts().blockingGet(), Boolean.TRUE) || PlaylistHelper.isTrue(PlaylistHelper.parseFlag(component.remoteFlags().get("Toggle.Verts")));
    }

    public final boolean isEnabled() {
        return true;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final ImageIdResolver provideDefaultHandler() {
        return new DefaultImageIdResolver();
    }

    public final AppDependencies buildAppDependencies(AppDependencies.Builder builder, boolean isEnabled) {
        AppDependencies.Builder a = builder.enabled(isEnabled);
        return a.build();
    }

    public final PublishRelay provideTracker() {
        PublishRelay h = PublishRelay.create();
        return h;
    }

    public final RootScope provideRootScope() {
        // Hands out the shared instance held by EventTypeMapper.Holder instead of creating a new
        // scope.
        return EventTypeMapper.Holder.instance;
    }

    public final ProcessorSpec buildProcessorSpec(ProcessorSpec.Builder builder) {
        return builder.build();
    }

    public final DecorationProvider provideContentPadding(Application application, RateProvider scale) {
        // The scale is truncated when cast to int, so a scale of 2.75 becomes 2. The same
        // truncated value is reused for the grid spacing below.
        SpacingDecoration spacingDecoration = new SpacingDecoration((int) scale.getScale(), application.getResources().getDimensionPixelSize(DimenIds.content_top_padding), 0, 4, null);
        return new DecorationProvider(spacingDecoration, new ItemSpacing(application.getResources().getDimensionPixelSize(DimenIds.dp_16), application.getResources().getDimensionPixelSize(DimenIds.content_horizontal_padding)), new GridSpacing(application.getResources().getDimensionPixelSize(DimenIds.content_top_padding), (int) scale.getScale(), (int) scale.getScale()));
    }

    public final RateProvider provideGridSpec(Application application) {
        // The column count and the horizontal padding come from resources, so they can differ
        // between resource qualifiers.
        return new GridSpec(application.getResources().getInteger(IntegerIds.prism_grid_count), application.getResources().getDimension(DimenIds.content_horizontal_padding));
    }

    public final DefaultSize provideDefaultSize() {
        return new DefaultSize(0, 0.0d, 3, null);
    }

    public final BehaviorSubject createBehaviorSubject() {
        // A BehaviorSubject replays its latest value, so seeding it with an Initial mode event
        // gives each new subscriber a value at once, before any real change is emitted.
        BehaviorSubject i = BehaviorSubject.createDefault(new PipModeChanged(PipState2.Mode.Initial.INSTANCE, null, null, 6, null));
        return i;
    }

    public final PublishSubject createPublishSubject() {
        PublishSubject h = PublishSubject.create();
        return h;
    }

    public final HistoryNavigator provideHistoryNavigator() {
        return new HistoryNavigator();
    }

    public final UriBuilder provideDeepLinkHandler(ResourceStrings stringResolver) {
        // The deep link builder starts with the app's URI scheme from resources and an empty map.
        return new DeepLinkUriBuilder(stringResolver.getString(StringResourceIds9.application_uri_scheme), MapUtils2.emptyMap());
    }

    public final SharedPreferences provideSharedPreferences(Application application, ResourceStrings stringResolver) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file named by
        // the string resource.
        SharedPreferences sharedPreferences = application.getSharedPreferences(stringResolver.getString(StringResourceIds9.app_shared_prefs_name), 0);
        return sharedPreferences;
    }

    public final StorageProvider provideStorage(Application application) {
        return new DefaultStorageProvider(new StorageFactory(application).create());
    }

    public final ComponentFactory2 buildComponentFactory(ComponentFactory2.Builder builder) {
        return builder.create();
    }

    public final Dependency2 provideDssClientConfig(Dependency2.Builder builder, String storeId, String storeLang) {
        // The store id and store language are applied before build(), so the resulting dependency
        // carries both.
        Dependency2 build = builder.storeId(storeId).storeLanguage(storeLang).build();
        return build;
    }

    public final SourceInput buildSourceInput(SourceInput.Builder builder) {
        SourceInput build = builder.build();
        return build;
    }

    // Maps each region to its branch in createDssComponent; 0 marks an unmapped constant.
    public abstract static class WhenMappings {
        /**
         * Indexed by Region2 ordinal. A value of 1, 2 or 3 selects a branch in createDssComponent,
         * and 0 is the array default for any other constant.
         */
        public static final int[] regionCases;

        static {
            // Sized from the runtime enum, so every ordinal present at runtime has a slot.
            int[] cases = new int[Region2.values().length];
            // Each assignment is guarded separately, so a constant that is absent at runtime
            // leaves only its own entry missing and does not stop the class from initializing.
            try {
                cases[Region2.PROD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                cases[Region2.QA.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                cases[Region2.SB.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            regionCases = cases;
        }
    }
}
