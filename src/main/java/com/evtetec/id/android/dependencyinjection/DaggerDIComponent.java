/*
 * Builds and holds the object graph for the identity library, and fills the fields of objects
 * handed to it. A Builder collects an application Context, an IdentityConfig, a CoroutineScope and
 * an optional DIModule, then constructs DIComponentImpl. That constructor wires one provider per
 * binding, in two passes over the module's factories. Most providers are wrapped with DoubleCheck,
 * so the object behind each one is built on its first request and then reused by every later
 * request on the same component. The inject methods read these providers and pass the results to
 * the matching MembersInjector helpers, so the objects they fill share storage, telemetry,
 * logging, scope and session instances.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import com.evtetec.id.android.Identity;
import com.evtetec.id.android.Identity_MembersInjector;
import com.evtetec.id.android.bridge.IdentityBridge;
import com.evtetec.id.android.bridge.IdentityBridge_MembersInjector;
import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.configuration.IdentityOptions;
import com.evtetec.id.android.core.configuration.IdentityOptions_IdentityOptionsBuilder_MembersInjector;
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.guest.GuestHolder;
import com.evtetec.id.android.core.logging.NetworkStumper;
import com.evtetec.id.android.core.logging.NetworkStumper_MembersInjector;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.logging.Stumper_MembersInjector;
import com.evtetec.id.android.core.migration.LegacyEncryptedSharedPreferences;
import com.evtetec.id.android.core.migration.LegacyEncryptedSharedPreferences_MembersInjector;
import com.evtetec.id.android.core.migration.MigrationHandler;
import com.evtetec.id.android.core.migration.crypto.BasicCrypto;
import com.evtetec.id.android.core.migration.crypto.BasicCrypto_MembersInjector;
import com.evtetec.id.android.core.scalp.SiteConfigController;
import com.evtetec.id.android.core.scalp.SiteConfigHolder;
import com.evtetec.id.android.core.swid.SWID;
import com.evtetec.id.android.core.swid.SWIDController;
import com.evtetec.id.android.core.swid.SWIDController_MembersInjector;
import com.evtetec.id.android.network.FEETService;
import com.evtetec.id.android.network.IdentityProviderService;
import com.evtetec.id.android.network.OrchestrationService;
import com.evtetec.id.android.network.interceptors.AuthorizationInterceptor;
import com.evtetec.id.android.network.interceptors.AuthorizationInterceptor_MembersInjector;
import com.evtetec.id.android.network.interceptors.NetworkLoggingInterceptor;
import com.evtetec.id.android.network.interceptors.NetworkLoggingInterceptor_MembersInjector;
import com.evtetec.id.android.network.interceptors.OrchestrationInterceptor;
import com.evtetec.id.android.network.interceptors.OrchestrationInterceptor_MembersInjector;
import com.evtetec.id.android.session.IdentitySession;
import com.evtetec.id.android.session.IdentitySession_MembersInjector;
import com.evtetec.id.android.session.Session;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.storage.SharedPreferencesStorage;
import com.evtetec.id.android.storage.SharedStorage;
import com.evtetec.id.android.storage.account.AccountAccess;
import com.evtetec.id.android.storage.account.AccountListener;
import com.evtetec.id.android.storage.account.AccountListener_MembersInjector;
import com.evtetec.id.android.storage.account.AccountStorage;
import com.evtetec.id.android.storage.account.AccountStorage_MembersInjector;
import com.evtetec.id.android.telemetry.EventQueue;
import com.evtetec.id.android.telemetry.FEETSender;
import com.evtetec.id.android.telemetry.FEETSender_MembersInjector;
import com.evtetec.id.android.telemetry.IdentityTelemetry;
import com.evtetec.id.android.telemetry.IdentityTelemetry_MembersInjector;
import com.evtetec.id.android.telemetry.Telemetry;
import com.evtetec.id.android.telemetry.TelemetryEventQueue;
import com.evtetec.id.android.telemetry.TelemetryEventQueue_MembersInjector;
import com.evtetec.id.android.telemetry.TelemetryHolder;
import com.evtetec.id.android.telemetry.persistence.TelemetryDatabase;
import com.evtetec.id.android.ui.IdentityActivity;
import com.evtetec.id.android.ui.IdentityActivity_MembersInjector;
import com.evtetec.id.android.ui.viewmodel.IdentityViewModel;
import com.evtetec.id.android.ui.viewmodel.IdentityViewModel_MembersInjector;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.BuilderMarker;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.gson.Gson;
import unnamed.Preconditions3;

/**
 * Holds no state of its own; it only exposes builder() and nests the component implementation and
 * its Builder. The private constructor keeps it from being instantiated.
 */
public final class DaggerDIComponent {
  private DaggerDIComponent() {
  }

  /**
   * Passes a null BuilderMarker to pick the public Builder constructor, since the no-argument one
   * is private. Every component is created through the returned builder, which must receive a
   * context, a config and a scope before build().
   */
  public static DIComponent.Builder builder() {
    return new DaggerDIComponent.Builder((BuilderMarker)null);
  }

  /**
   * One instance is one object graph. DoubleCheck-wrapped bindings are shared only within a single
   * DIComponentImpl, so two components built from two builders hold two separate sets of storage,
   * telemetry and session objects.
   */
  public static final class DIComponentImpl implements DIComponent {
    /**
     * The four final fields keep the raw constructor arguments so that inject methods can pass
     * them straight through without a provider lookup. The appContextProvider,
     * identityConfigProvider and defaultScopeProvider fields wrap these same instances for the
     * factories.
     */
    private final CoroutineScope defaultScope;
    private final IdentityConfig identityConfig;
    private final Context appContext;
    private final DIModule dIModule;
    private final DIComponentImpl dIComponentImpl;
    /**
     * Provider fields are raw Provider types, so each inject method casts the result of get() to
     * the type its MembersInjector expects. A wrong field paired with a cast fails only at run
     * time, with a ClassCastException.
     */
    Provider appContextProvider;
    Provider identityConfigProvider;
    Provider provideSWIDProvider;
    Provider provideGsonProvider;
    Provider provideGuestHolderProvider;
    Provider provideUnsecureSharedPreferencesProvider;
    Provider provideStumperProvider;
    Provider provideTelemetryHolderProvider;
    Provider provideUnsecureStorageProvider;
    Provider provideOPOkHttpClientProvider;
    Provider provideOPURLProvider;
    Provider provideOPServiceProvider;
    Provider provideSiteConfigHolderProvider;
    Provider provideTelemetryProvider;
    Provider defaultScopeProvider;
    Provider provideSiteConfigControllerProvider;
    Provider provideSessionProvider;
    Provider provideMigrationOkHttpClientProvider;
    Provider provideMigrationServiceProvider;
    Provider provideSecureSharedPreferencesProvider;
    Provider provideSecureStorageProvider;
    Provider provideMigrationHandlerProvider;
    Provider provideRegisteredDeviceHolderProvider;
    Provider provideTelemetryScopeProvider;
    Provider provideSenderScopeProvider;
    Provider provideEventQueueProvider;
    Provider provideAccountAccessProvider;
    Provider provideTelemetryDatabaseProvider;
    Provider provideFEETOkHttpClientProvider;
    Provider provideFEETUrlProvider;
    Provider provideFEETServiceProvider;
    Provider provideSharedStorageProvider;
    Provider provideIdPOkHttpClientProvider;
    Provider provideIdPURLProvider;
    Provider provideIdPServiceProvider;
    Provider provideRefreshTokenScopeProvider;
    Provider provideNetworkStumperProvider;

    /**
     * All fields are set before the two initialize passes run, and initialize must run before
     * initialize2. The second pass reads appContextProvider, identityConfigProvider,
     * defaultScopeProvider, provideGsonProvider and both telemetry scope providers from the first
     * pass. Swapping the calls would hand those factories null providers.
     */
    public DIComponentImpl(DIModule dIModuleParam, Context appContextParam, IdentityConfig identityConfigParam, CoroutineScope defaultScopeParam) {
      this.dIComponentImpl = this;
      this.defaultScope = defaultScopeParam;
      this.identityConfig = identityConfigParam;
      this.appContext = appContextParam;
      this.dIModule = dIModuleParam;
      this.initialize(dIModuleParam, appContextParam, identityConfigParam, defaultScopeParam);
      this.initialize2(dIModuleParam, appContextParam, identityConfigParam, defaultScopeParam);
    }

    /**
     * Each factory is created with references to the providers it depends on, so a provider field
     * must be assigned before any line that passes it along. Nothing is built here; objects are
     * only created when a get() call first reaches a DoubleCheck wrapper.
     */
    private void initialize(DIModule dIModuleParam, Context appContextParam, IdentityConfig identityConfigParam, CoroutineScope defaultScopeParam) {
      // identityConfigProvider is assigned inside the argument list. That assignment is what makes
      // it non-null for the URL factories and the site config and migration handler factories
      // further down.
      this.provideSWIDProvider = DoubleCheck.provider(DIModule_ProvideSWIDFactory.create(dIModuleParam, this.identityConfigProvider = InstanceFactory.create(identityConfigParam)));
      this.provideGuestHolderProvider = DoubleCheck.provider(DIModule_ProvideGuestHolderFactory.create(dIModuleParam));
      // appContextProvider is assigned here as a side effect of building the unsecure preferences
      // binding. Every later factory that needs the context, such as the HTTP client, secure
      // preferences and account access factories, relies on this line running first.
      this.provideUnsecureSharedPreferencesProvider = DoubleCheck.provider(DIModule_ProvideUnsecureSharedPreferencesFactory.create(dIModuleParam, this.appContextProvider = InstanceFactory.create(appContextParam)));
      this.provideStumperProvider = DoubleCheck.provider(DIModule_ProvideStumperFactory.create(dIModuleParam));
      // The local copy is the same DoubleCheck wrapper as the field. The unsecure storage on the
      // next line and the secure storage further down therefore receive one shared telemetry
      // holder.
      Provider telemetryHolderProvider = DoubleCheck.provider(DIModule_ProvideTelemetryHolderFactory.create(dIModuleParam));
      this.provideTelemetryHolderProvider = telemetryHolderProvider;
      // Unsecure storage depends on unsecure shared preferences, the stumper and the telemetry
      // holder. All three are assigned above, so this line cannot move before them.
      this.provideUnsecureStorageProvider = DoubleCheck.provider(DIModule_ProvideUnsecureStorageFactory.create(dIModuleParam, this.provideUnsecureSharedPreferencesProvider, this.provideStumperProvider, telemetryHolderProvider));
      this.provideOPOkHttpClientProvider = DoubleCheck.provider(DIModule_ProvideOPOkHttpClientFactory.create(dIModuleParam, this.appContextProvider));
      // Not wrapped in DoubleCheck, so every get() runs the factory again. The OP URL feeds both
      // the OP service and the migration service. Each of those is cached after its own first
      // build, so the URL factory can run once for each of them.
      this.provideOPURLProvider = DIModule_ProvideOPURLFactory.create(dIModuleParam, this.identityConfigProvider);
      Provider gsonProvider = DoubleCheck.provider(DIModule_ProvideGsonFactory.create(dIModuleParam));
      this.provideGsonProvider = gsonProvider;
      // The OP service combines its own HTTP client, the OP URL and the shared Gson. A later
      // change to the Gson binding therefore affects both this service and the migration and IdP
      // services.
      this.provideOPServiceProvider = DoubleCheck.provider(DIModule_ProvideOPServiceFactory.create(dIModuleParam, this.provideOPOkHttpClientProvider, this.provideOPURLProvider, gsonProvider));
      this.provideSiteConfigHolderProvider = DoubleCheck.provider(DIModule_ProvideSiteConfigHolderFactory.create(dIModuleParam));
      this.provideTelemetryProvider = DoubleCheck.provider(DIModule_ProvideTelemetryFactory.create(dIModuleParam));
      // The wrapped default scope is kept both as defaultScopeProvider and, as a plain Provider, as
      // the argument for the site config controller factory.
      Provider defaultScopeFactory = (this.defaultScopeProvider = InstanceFactory.create(defaultScopeParam));
      // The site config controller has the widest set of inputs in this pass: context, unsecure
      // storage, config, OP service, site config holder, telemetry, stumper and scope. Its first
      // get() also builds any of those cached inputs that no earlier request has created.
      this.provideSiteConfigControllerProvider = DoubleCheck.provider(DIModule_ProvideSiteConfigControllerFactory.create(dIModuleParam, this.appContextProvider, this.provideUnsecureStorageProvider, this.identityConfigProvider, this.provideOPServiceProvider, this.provideSiteConfigHolderProvider, this.provideTelemetryProvider, this.provideStumperProvider, defaultScopeFactory));
      this.provideSessionProvider = DoubleCheck.provider(DIModule_ProvideSessionFactory.create(dIModuleParam));
      // The migration path has its own HTTP client, separate from the OP client, even though the
      // migration service below reuses the OP URL provider.
      this.provideMigrationOkHttpClientProvider = DoubleCheck.provider(DIModule_ProvideMigrationOkHttpClientFactory.create(dIModuleParam, this.appContextProvider));
      this.provideMigrationServiceProvider = DoubleCheck.provider(DIModule_ProvideMigrationServiceFactory.create(dIModuleParam, this.provideMigrationOkHttpClientProvider, this.provideOPURLProvider, this.provideGsonProvider));
      this.provideSecureSharedPreferencesProvider = DoubleCheck.provider(DIModule_ProvideSecureSharedPreferencesFactory.create(dIModuleParam, this.appContextProvider));
      Provider secureStorageProvider = DoubleCheck.provider(DIModule_ProvideSecureStorageFactory.create(dIModuleParam, this.provideSecureSharedPreferencesProvider, this.provideStumperProvider, this.provideTelemetryHolderProvider));
      this.provideSecureStorageProvider = secureStorageProvider;
      // The migration handler takes the secure storage from the local variable and the unsecure
      // storage from the field. Both are typed LocalStorage, so swapping the two would still
      // compile but would point each at the other's preferences.
      this.provideMigrationHandlerProvider = DoubleCheck.provider(DIModule_ProvideMigrationHandlerFactory.create(dIModuleParam, this.appContextProvider, this.provideMigrationServiceProvider, secureStorageProvider, this.provideUnsecureStorageProvider, this.identityConfigProvider, this.provideTelemetryProvider, this.provideStumperProvider));
      this.provideRegisteredDeviceHolderProvider = DoubleCheck.provider(DIModule_ProvideRegisteredDeviceHolderFactory.create(dIModuleParam));
      // The telemetry scope and the sender scope are built from the same stumper and default
      // scope, but each has its own DoubleCheck wrapper and is cached as a separate object.
      this.provideTelemetryScopeProvider = DoubleCheck.provider(DIModule_ProvideTelemetryScopeFactory.create(dIModuleParam, this.provideStumperProvider, this.defaultScopeProvider));
      this.provideSenderScopeProvider = DoubleCheck.provider(DIModule_ProvideSenderScopeFactory.create(dIModuleParam, this.provideStumperProvider, this.defaultScopeProvider));
    }

    /**
     * Runs after initialize and holds the bindings that depend on providers from the first pass.
     * The event queue, for example, needs the telemetry and sender scopes, and the URL factories
     * need identityConfigProvider.
     */
    private void initialize2(DIModule dIModuleParam, Context appContextParam, IdentityConfig identityConfigParam, CoroutineScope defaultScopeParam) {
      // Needs both scope providers from the first pass. If they were still null here, the queue
      // would fail on first use rather than at wiring time.
      this.provideEventQueueProvider = DoubleCheck.provider(DIModule_ProvideEventQueueFactory.create(dIModuleParam, this.appContextProvider, this.provideTelemetryScopeProvider, this.provideSenderScopeProvider));
      this.provideAccountAccessProvider = DoubleCheck.provider(DIModule_ProvideAccountAccessFactory.create(dIModuleParam, this.appContextProvider));
      this.provideTelemetryDatabaseProvider = DoubleCheck.provider(DIModule_ProvideTelemetryDatabaseFactory.create(dIModuleParam, this.appContextProvider));
      this.provideFEETOkHttpClientProvider = DoubleCheck.provider(DIModule_ProvideFEETOkHttpClientFactory.create(dIModuleParam, this.appContextProvider));
      // The FEET URL is unscoped, like the OP URL. Only the FEET service consumes it, and that
      // service is cached, so within one component it is normally produced once.
      DIModule_ProvideFEETUrlFactory feetUrlFactory = DIModule_ProvideFEETUrlFactory.create(dIModuleParam, this.identityConfigProvider);
      this.provideFEETUrlProvider = feetUrlFactory;
      this.provideFEETServiceProvider = DoubleCheck.provider(DIModule_ProvideFEETServiceFactory.create(dIModuleParam, this.provideFEETOkHttpClientProvider, feetUrlFactory));
      // Shared storage is built by the module alone, with no context or config. Only
      // IdentityBridge receives it.
      this.provideSharedStorageProvider = DoubleCheck.provider(DIModule_ProvideSharedStorageFactory.create(dIModuleParam));
      this.provideIdPOkHttpClientProvider = DoubleCheck.provider(DIModule_ProvideIdPOkHttpClientFactory.create(dIModuleParam, this.appContextProvider));
      DIModule_ProvideIdPURLFactory idpUrlFactory = DIModule_ProvideIdPURLFactory.create(dIModuleParam, this.identityConfigProvider);
      this.provideIdPURLProvider = idpUrlFactory;
      // The IdP service has its own HTTP client and URL but shares the Gson instance used by the
      // OP, migration and account storage code.
      this.provideIdPServiceProvider = DoubleCheck.provider(DIModule_ProvideIdPServiceFactory.create(dIModuleParam, this.provideIdPOkHttpClientProvider, idpUrlFactory, this.provideGsonProvider));
      // Derived from the default scope, yet cached as a separate binding. IdentitySession receives
      // both this scope and the raw default scope.
      this.provideRefreshTokenScopeProvider = DoubleCheck.provider(DIModule_ProvideRefreshTokenScopeFactory.create(dIModuleParam, this.defaultScopeProvider));
      this.provideNetworkStumperProvider = DoubleCheck.provider(DIModule_ProvideNetworkStumperFactory.create(dIModuleParam));
    }

    /**
     * Each public inject method delegates to a private helper that sets fields on the given object
     * and returns it. The return value is dropped here, so the caller's own reference is the
     * object that ends up filled.
     */
    @Override
    public void inject(Identity identity) {
      this.injectIdentity(identity);
    }

    @Override
    public void inject(SharedPreferencesStorage storage) {
    }

    @Override
    public void inject(IdentityTelemetry telemetry) {
      this.injectIdentityTelemetry(telemetry);
    }

    @Override
    public void inject(SWIDController controller) {
      this.injectSWIDController(controller);
    }

    @Override
    public void inject(AccountListener listener) {
      this.injectAccountListener(listener);
    }

    @Override
    public void inject(AccountStorage storage) {
      this.injectAccountStorage(storage);
    }

    @Override
    public void inject(TelemetryEventQueue queue) {
      this.injectTelemetryEventQueue(queue);
    }

    @Override
    public void inject(FEETSender sender) {
      this.injectFEETSender(sender);
    }

    @Override
    public void inject(IdentityActivity activity) {
      this.injectIdentityActivity(activity);
    }

    @Override
    public void inject(Stumper stumper) {
      this.injectStumper(stumper);
    }

    @Override
    public void inject(NetworkStumper stumper) {
      this.injectNetworkStumper(stumper);
    }

    @Override
    public void inject(IdentityOptions.IdentityOptionsBuilder builder) {
      this.injectIdentityOptionsBuilder(builder);
    }

    @Override
    public void inject(IdentityBridge bridge) {
      this.injectIdentityBridge(bridge);
    }

    @Override
    public void inject(IdentityViewModel model) {
      this.injectIdentityViewModel(model);
    }

    @Override
    public void inject(IdentitySession session) {
      this.injectIdentitySession(session);
    }

    @Override
    public void inject(AuthorizationInterceptor interceptor) {
      this.injectAuthorizationInterceptor(interceptor);
    }

    @Override
    public void inject(LegacyEncryptedSharedPreferences preferences) {
      this.injectLegacyEncryptedSharedPreferences(preferences);
    }

    @Override
    public void inject(BasicCrypto crypto) {
      this.injectBasicCrypto(crypto);
    }

    @Override
    public void inject(NetworkLoggingInterceptor interceptor) {
      this.injectNetworkLoggingInterceptor(interceptor);
    }

    @Override
    public void inject(OrchestrationInterceptor interceptor) {
      this.injectOrchestrationInterceptor(interceptor);
    }

    /**
     * The first call on a fresh component triggers the largest construction in this class.
     * Requesting the site config controller alone builds the unsecure preferences, stumper,
     * telemetry holder, unsecure storage, OP client, OP service, site config holder and telemetry.
     * The migration handler request then adds the migration client and service and the secure
     * preferences and storage.
     */
    private Identity injectIdentity(Identity identity) {
      Identity_MembersInjector.injectSwid(identity, (SWID)this.provideSWIDProvider.get());
      Identity_MembersInjector.injectGuestHolder(identity, (GuestHolder)this.provideGuestHolderProvider.get());
      Identity_MembersInjector.injectSiteConfigController(identity, (SiteConfigController)this.provideSiteConfigControllerProvider.get());
      Identity_MembersInjector.injectSession(identity, (Session)this.provideSessionProvider.get());
      Identity_MembersInjector.injectSiteConfigHolder(identity, (SiteConfigHolder)this.provideSiteConfigHolderProvider.get());
      Identity_MembersInjector.injectTelemetry(identity, (Telemetry)this.provideTelemetryProvider.get());
      // defaultScope and identityConfig are passed directly from the fields. They are the same
      // instances the InstanceFactory providers wrap, so factories and injected objects see one
      // scope and one config.
      Identity_MembersInjector.injectDefaultScope(identity, this.defaultScope);
      Identity_MembersInjector.injectStumper(identity, (Stumper)this.provideStumperProvider.get());
      Identity_MembersInjector.injectIdentityConfig(identity, this.identityConfig);
      Identity_MembersInjector.injectTelemetryHolder(identity, (TelemetryHolder)this.provideTelemetryHolderProvider.get());
      Identity_MembersInjector.injectMigrationHandler(identity, (MigrationHandler)this.provideMigrationHandlerProvider.get());
      Identity_MembersInjector.injectDeviceHolder(identity, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      // Identity receives only the unsecure storage directly. It reaches the secure storage only
      // through the migration handler built above.
      Identity_MembersInjector.injectUnsecureStorage(identity, (LocalStorage)this.provideUnsecureStorageProvider.get());
      return identity;
    }

    private SWIDController injectSWIDController(SWIDController controller) {
      SWIDController_MembersInjector.injectUnsecureStorage(controller, (LocalStorage)this.provideUnsecureStorageProvider.get());
      return controller;
    }

    /**
     * Telemetry gets the event queue, which is cached, so every IdentityTelemetry filled by this
     * component writes to one queue. That queue itself is built from the telemetry and sender
     * scopes.
     */
    private IdentityTelemetry injectIdentityTelemetry(IdentityTelemetry telemetry) {
      IdentityTelemetry_MembersInjector.injectUnsecureStorage(telemetry, (LocalStorage)this.provideUnsecureStorageProvider.get());
      IdentityTelemetry_MembersInjector.injectRegisteredDeviceHolder(telemetry, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      IdentityTelemetry_MembersInjector.injectSwid(telemetry, (SWID)this.provideSWIDProvider.get());
      IdentityTelemetry_MembersInjector.injectContext(telemetry, this.appContext);
      IdentityTelemetry_MembersInjector.injectEventQueue(telemetry, (EventQueue)this.provideEventQueueProvider.get());
      IdentityTelemetry_MembersInjector.injectIdentityConfig(telemetry, this.identityConfig);
      IdentityTelemetry_MembersInjector.injectSiteConfigHolder(telemetry, (SiteConfigHolder)this.provideSiteConfigHolderProvider.get());
      return telemetry;
    }

    /**
     * AccountListener and AccountStorage share one cached AccountAccess. The listener also gets
     * secure storage, while the storage gets Gson instead.
     */
    private AccountListener injectAccountListener(AccountListener listener) {
      AccountListener_MembersInjector.injectAccountAccess(listener, (AccountAccess)this.provideAccountAccessProvider.get());
      AccountListener_MembersInjector.injectSecureStorage(listener, (LocalStorage)this.provideSecureStorageProvider.get());
      AccountListener_MembersInjector.injectTelemetry(listener, (Telemetry)this.provideTelemetryProvider.get());
      AccountListener_MembersInjector.injectStumper(listener, (Stumper)this.provideStumperProvider.get());
      return listener;
    }

    private AccountStorage injectAccountStorage(AccountStorage storage) {
      AccountStorage_MembersInjector.injectAccountAccess(storage, (AccountAccess)this.provideAccountAccessProvider.get());
      AccountStorage_MembersInjector.injectGson(storage, (Gson)this.provideGsonProvider.get());
      AccountStorage_MembersInjector.injectTelemetry(storage, (Telemetry)this.provideTelemetryProvider.get());
      AccountStorage_MembersInjector.injectStumper(storage, (Stumper)this.provideStumperProvider.get());
      return storage;
    }

    private TelemetryEventQueue injectTelemetryEventQueue(TelemetryEventQueue queue) {
      // The sender comes from a static call on the module on every injection, with no provider or
      // cache in this component. Whether two queues share a sender is decided by DIModule alone.
      TelemetryEventQueue_MembersInjector.injectSender(queue, DIModule_ProvideSenderFactory.provideSender(this.dIModule));
      // The telemetry database is cached here, so all queues filled by this component use one
      // database object.
      TelemetryEventQueue_MembersInjector.injectEventDatabase(queue, (TelemetryDatabase)this.provideTelemetryDatabaseProvider.get());
      TelemetryEventQueue_MembersInjector.injectSiteConfigHolder(queue, (SiteConfigHolder)this.provideSiteConfigHolderProvider.get());
      TelemetryEventQueue_MembersInjector.injectStumper(queue, (Stumper)this.provideStumperProvider.get());
      TelemetryEventQueue_MembersInjector.injectUnsecureStorage(queue, (LocalStorage)this.provideUnsecureStorageProvider.get());
      TelemetryEventQueue_MembersInjector.injectRegisteredDeviceHolder(queue, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      return queue;
    }

    /**
     * The FEET service was built with its own HTTP client and URL. The sender only adds the shared
     * Gson and stumper to it.
     */
    private FEETSender injectFEETSender(FEETSender sender) {
      FEETSender_MembersInjector.injectFeetService(sender, (FEETService)this.provideFEETServiceProvider.get());
      FEETSender_MembersInjector.injectGson(sender, (Gson)this.provideGsonProvider.get());
      FEETSender_MembersInjector.injectStumper(sender, (Stumper)this.provideStumperProvider.get());
      return sender;
    }

    private IdentityActivity injectIdentityActivity(IdentityActivity activity) {
      IdentityActivity_MembersInjector.injectIdentityConfig(activity, this.identityConfig);
      IdentityActivity_MembersInjector.injectTelemetry(activity, (Telemetry)this.provideTelemetryProvider.get());
      IdentityActivity_MembersInjector.injectStumper(activity, (Stumper)this.provideStumperProvider.get());
      IdentityActivity_MembersInjector.injectAccountAccess(activity, (AccountAccess)this.provideAccountAccessProvider.get());
      return activity;
    }

    /**
     * Sets the default scope on a Stumper that the caller passes in. This is separate from the
     * cached Stumper behind provideStumperProvider, which comes from the module's factory.
     */
    private Stumper injectStumper(Stumper stumper) {
      Stumper_MembersInjector.injectDefaultScope(stumper, this.defaultScope);
      return stumper;
    }

    private NetworkStumper injectNetworkStumper(NetworkStumper stumper) {
      NetworkStumper_MembersInjector.injectStumper(stumper, (Stumper)this.provideStumperProvider.get());
      return stumper;
    }

    private IdentityOptions.IdentityOptionsBuilder injectIdentityOptionsBuilder(IdentityOptions.IdentityOptionsBuilder builder) {
      IdentityOptions_IdentityOptionsBuilder_MembersInjector.injectStumper(builder, (Stumper)this.provideStumperProvider.get());
      return builder;
    }

    /**
     * The bridge gets secure storage but not unsecure storage, along with the shared storage. It
     * is the only consumer here of provideSharedStorageProvider.
     */
    private IdentityBridge injectIdentityBridge(IdentityBridge bridge) {
      IdentityBridge_MembersInjector.injectSecureStorage(bridge, (LocalStorage)this.provideSecureStorageProvider.get());
      IdentityBridge_MembersInjector.injectContext(bridge, this.appContext);
      IdentityBridge_MembersInjector.injectStumper(bridge, (Stumper)this.provideStumperProvider.get());
      IdentityBridge_MembersInjector.injectDefaultScope(bridge, this.defaultScope);
      IdentityBridge_MembersInjector.injectGuestHolder(bridge, (GuestHolder)this.provideGuestHolderProvider.get());
      IdentityBridge_MembersInjector.injectRegisteredDeviceHolder(bridge, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      IdentityBridge_MembersInjector.injectIdentityConfig(bridge, this.identityConfig);
      IdentityBridge_MembersInjector.injectTelemetry(bridge, (Telemetry)this.provideTelemetryProvider.get());
      IdentityBridge_MembersInjector.injectSession(bridge, (Session)this.provideSessionProvider.get());
      IdentityBridge_MembersInjector.injectSwid(bridge, (SWID)this.provideSWIDProvider.get());
      IdentityBridge_MembersInjector.injectSharedStorage(bridge, (SharedStorage)this.provideSharedStorageProvider.get());
      return bridge;
    }

    private IdentityViewModel injectIdentityViewModel(IdentityViewModel model) {
      IdentityViewModel_MembersInjector.injectStumper(model, (Stumper)this.provideStumperProvider.get());
      IdentityViewModel_MembersInjector.injectTelemetry(model, (Telemetry)this.provideTelemetryProvider.get());
      IdentityViewModel_MembersInjector.injectRegisteredDevice(model, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      IdentityViewModel_MembersInjector.injectUnsecureStorage(model, (LocalStorage)this.provideUnsecureStorageProvider.get());
      return model;
    }

    /**
     * Session receives the most bindings of any inject method: both storages, both network
     * services, the device and guest holders, and two scopes. Because each provider is cached, a
     * session and an Identity from the same component see the same guest holder, SWID and device
     * holder.
     */
    private IdentitySession injectIdentitySession(IdentitySession session) {
      IdentitySession_MembersInjector.injectGuestHolder(session, (GuestHolder)this.provideGuestHolderProvider.get());
      IdentitySession_MembersInjector.injectSecureStorage(session, (LocalStorage)this.provideSecureStorageProvider.get());
      IdentitySession_MembersInjector.injectUnsecureStorage(session, (LocalStorage)this.provideUnsecureStorageProvider.get());
      IdentitySession_MembersInjector.injectSwid(session, (SWID)this.provideSWIDProvider.get());
      IdentitySession_MembersInjector.injectStumper(session, (Stumper)this.provideStumperProvider.get());
      IdentitySession_MembersInjector.injectTelemetry(session, (Telemetry)this.provideTelemetryProvider.get());
      IdentitySession_MembersInjector.injectIdentityConfig(session, this.identityConfig);
      IdentitySession_MembersInjector.injectDefaultScope(session, this.defaultScope);
      // The two services use separate HTTP clients, the IdP client and the OP client. Interceptor
      // or timeout changes to one client do not reach the other service.
      IdentitySession_MembersInjector.injectIdentityProviderService(session, (IdentityProviderService)this.provideIdPServiceProvider.get());
      IdentitySession_MembersInjector.injectOrchestrationService(session, (OrchestrationService)this.provideOPServiceProvider.get());
      IdentitySession_MembersInjector.injectSiteConfigHolder(session, (SiteConfigHolder)this.provideSiteConfigHolderProvider.get());
      // Two scopes are injected. defaultScope is the raw constructor argument, while
      // refreshTokenScope is the cached value built from it by the module.
      IdentitySession_MembersInjector.injectRefreshTokenScope(session, (CoroutineScope)this.provideRefreshTokenScopeProvider.get());
      IdentitySession_MembersInjector.injectRegisteredDeviceHolder(session, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      return session;
    }

    /**
     * The interceptor shares the guest holder and device holder with Identity, IdentitySession and
     * IdentityBridge, so state written through one of them is visible to the others.
     */
    private AuthorizationInterceptor injectAuthorizationInterceptor(AuthorizationInterceptor interceptor) {
      AuthorizationInterceptor_MembersInjector.injectGuestHolder(interceptor, (GuestHolder)this.provideGuestHolderProvider.get());
      AuthorizationInterceptor_MembersInjector.injectStumper(interceptor, (Stumper)this.provideStumperProvider.get());
      AuthorizationInterceptor_MembersInjector.injectDeviceHolder(interceptor, (RegisteredDeviceHolder)this.provideRegisteredDeviceHolderProvider.get());
      return interceptor;
    }

    private LegacyEncryptedSharedPreferences injectLegacyEncryptedSharedPreferences(LegacyEncryptedSharedPreferences preferences) {
      LegacyEncryptedSharedPreferences_MembersInjector.injectStumper(preferences, (Stumper)this.provideStumperProvider.get());
      return preferences;
    }

    private BasicCrypto injectBasicCrypto(BasicCrypto crypto) {
      BasicCrypto_MembersInjector.injectStumper(crypto, (Stumper)this.provideStumperProvider.get());
      return crypto;
    }

    /**
     * The only injection that uses provideNetworkStumperProvider. Every other stumper field in
     * this class receives the plain Stumper binding.
     */
    private NetworkLoggingInterceptor injectNetworkLoggingInterceptor(NetworkLoggingInterceptor interceptor) {
      NetworkLoggingInterceptor_MembersInjector.injectStumper(interceptor, (NetworkStumper)this.provideNetworkStumperProvider.get());
      return interceptor;
    }

    private OrchestrationInterceptor injectOrchestrationInterceptor(OrchestrationInterceptor interceptor) {
      OrchestrationInterceptor_MembersInjector.injectStumper(interceptor, (Stumper)this.provideStumperProvider.get());
      return interceptor;
    }
  }

  /**
   * Collects the inputs for a component. Each call to build() creates a new DIComponentImpl with
   * its own cached graph, using whatever values the builder holds at that moment.
   */
  public static final class Builder implements DIComponent.Builder {
    /**
     * The module is the only optional input; it stays null until set or until build() supplies a
     * default.
     */
    private DIModule dIModule;
    private Context appContext;
    private IdentityConfig identityConfig;
    private CoroutineScope defaultScope;

    private Builder() {
    }

    @Override
    public Builder dIModule(DIModule dIModuleParam) {
      this.dIModule = Preconditions3.requireNonNull(dIModuleParam);
      return this;
    }

    @Override
    public Builder appContext(Context appContextParam) {
      this.appContext = Preconditions3.requireNonNull(appContextParam);
      return this;
    }

    @Override
    public Builder identityConfig(IdentityConfig identityConfigParam) {
      this.identityConfig = Preconditions3.requireNonNull(identityConfigParam);
      return this;
    }

    @Override
    public Builder defaultScope(CoroutineScope defaultScopeParam) {
      this.defaultScope = Preconditions3.requireNonNull(defaultScopeParam);
      return this;
    }

    /**
     * The context, config and scope are checked with requireSet before anything is constructed.
     * The module is not checked because it has a fallback below.
     */
    @Override
    public DIComponent build() {
      Preconditions3.requireSet(this.appContext, Context.class);
      Preconditions3.requireSet(this.identityConfig, IdentityConfig.class);
      Preconditions3.requireSet(this.defaultScope, CoroutineScope.class);
      // When no module was given, a new DIModule is created and stored. A later build() on the
      // same builder reuses that module instead of creating another.
      if (this.dIModule == null) {
        this.dIModule = new DIModule();
      }

      // The module, context, config and scope are handed over in constructor order. Every binding
      // of the new component is wired from these four values.
      return new DIComponentImpl(this.dIModule, this.appContext, this.identityConfig, this.defaultScope);
    }

    // Entry point used by builder(); the marker argument is ignored.
    public Builder(BuilderMarker marker) {
      this();
    }
  }
}
