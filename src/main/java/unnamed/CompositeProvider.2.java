/*
 * Factory that builds a new SessionEnvironment on each get() from the default scheduler, the build
 * info from the second provider and the remote config from the third.
 */
package unnamed;

public final class CompositeProvider implements InstanceFactory {
   public final Provider2 primaryProvider;
   public final Provider2 secondaryProvider;
   public final Provider2 configProvider;

   public CompositeProvider(Provider2 primaryProvider, Provider2 secondaryProvider, Provider2 configProvider) {
      this.primaryProvider = primaryProvider;
      this.secondaryProvider = secondaryProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final SessionEnvironment get() {
      Scheduler2 scheduler2 = DefaultScheduler2.instance;
      Preconditions5.checkNotNull(scheduler2);
      // secondaryProvider is cast to SessionInfoProvider, so a Provider2 of any other type throws
      // ClassCastException here.
      BuildInfo buildInfo = ((SessionInfoProvider) this.secondaryProvider).get();
      RemoteConfig configValue = (RemoteConfig) this.configProvider.get();
      return new SessionEnvironment(scheduler2, buildInfo, configValue);
   }
}
