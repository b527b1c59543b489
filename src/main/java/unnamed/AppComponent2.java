/*
 * Builds and holds the application dependency graph. The Builder takes the application context,
 * the constructor calls initialize, and initialize assigns every provider field before client()
 * and coordinator() read from them. Some providers are wrapped with CachingProvider.wrap and the
 * rest are passed on as created. The same clientProvider fills several parameters of the player,
 * event and tracker factories. Every provider comes from the one context passed to the
 * constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Dagger-generated style component that supplies application-scoped dependencies.
 */
public final class AppComponent2 extends AppComponent {

  /**
   * The provider fields are public and mutable; each is set once in initialize, and any field read
   * before that call is null.
   */
  public Provider dispatcherProvider;

  public Provider contextProvider;

  public Provider configProvider;

  public Provider preferencesProvider;

  public Provider repositoryProvider;

  public Provider storeProvider;

  public Provider clientProvider;

  public Provider authProvider;

  public Provider sessionProvider;

  public Provider playerProvider;

  public Provider eventProvider;

  public Provider trackerProvider;

  public Provider coordinatorProvider;

  public AppComponent2(Context context) {
    initialize(context);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public ApiClient client() {
    return (ApiClient) clientProvider.get();
  }

  @Override
  public Coordinator coordinator() {
    return (Coordinator) coordinatorProvider.get();
  }

  /**
   * Order matters because each factory receives provider fields that must already be assigned.
   * contextProvider comes before config, preferences, repository and store; clientProvider comes
   * before session; and session, player, event and tracker come before the coordinator. Moving a
   * line above its inputs would pass null.
   */
  public final void initialize(final Context applicationContext) {
    this.dispatcherProvider = CachingProvider.wrap(DispatcherFactory.create());
    this.contextProvider = InstanceProvider.of(applicationContext);
    this.configProvider = ConfigProviderFactory.create(this.contextProvider, DefaultDependencyFactory.create(), CommonDependencyFactory.create());
    // configProvider stays unwrapped because it is cast to ConfigProviderFactory here;
    // authProvider and sessionProvider are likewise cast to their factory types at the session and
    // player factories.
    this.preferencesProvider = CachingProvider.wrap(PreferencesFactory.create(this.contextProvider, (ConfigProviderFactory) this.configProvider));
    this.repositoryProvider = RepositoryFactory.create(this.contextProvider, RepositoryDefaultsFactory.create(), RepositoryOptionsFactory.create());
    this.storeProvider = CachingProvider.wrap(StoreFactory.create(this.contextProvider));
    Provider repositoryProvider2 = this.repositoryProvider;
    Provider storeProvider2 = this.storeProvider;
    this.clientProvider = CachingProvider.wrap(
        ClientFactory.create(DefaultDependencyFactory.create(), CommonDependencyFactory.create(), ClientOptionsFactory.create(), repositoryProvider2, storeProvider2)
    );
    this.authProvider = AuthFactory.create(DefaultDependencyFactory.create());
    this.sessionProvider = SessionFactory.create(this.contextProvider, this.clientProvider, (AuthFactory) this.authProvider, CommonDependencyFactory.create());
    this.playerProvider = PlayerFactory.create(
        this.dispatcherProvider,
        this.preferencesProvider,
        (SessionFactory) this.sessionProvider,
        this.clientProvider,
        this.clientProvider
    );
    this.eventProvider = EventFactory.create(
        this.contextProvider,
        this.preferencesProvider,
        this.clientProvider,
        this.sessionProvider,
        this.dispatcherProvider,
        this.clientProvider,
        DefaultDependencyFactory.create(),
        CommonDependencyFactory.create(),
        this.clientProvider
    );
    this.trackerProvider = TrackerFactory.create(
        this.dispatcherProvider, this.clientProvider, this.sessionProvider, this.clientProvider
    );
    this.coordinatorProvider = CachingProvider.wrap(
        CoordinatorFactory.create(DefaultDependencyFactory.create(), CommonDependencyFactory.create(), this.playerProvider, this.eventProvider, this.trackerProvider)
    );
  }

  /**
   * Generated component builder that builds the application dependency graph.
   */
  public static final class Builder implements AppComponent.Builder {
    public Context applicationContext;

    @Override
    public Builder setApplicationContext(Context context) {
      // The context goes through BuilderChecks.requireNonNull, and the builder is returned for
      // chaining.
      this.applicationContext = (Context) BuilderChecks.requireNonNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // The context is checked through BuilderChecks.requireSet before construction; each build
      // call creates a separate AppComponent2 with its own providers.
      BuilderChecks.requireSet(this.applicationContext, Context.class);
      return new AppComponent2(this.applicationContext);
    }
  }
}
