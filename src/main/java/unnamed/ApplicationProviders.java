/*
 * Builds the network session objects: a client config whose environment follows the user's region,
 * and an ApplicationComponent over a repository of that config. The same component is then handed
 * out both as the AuthClient and as the SingleProviders.
 */
package unnamed;

import android.app.Application;

public final class ApplicationProviders {

  public final AuthClient provideAuthClient(ApplicationComponent appComponent) {
      return appComponent;
  }

  public final SingleProviders provideSingleProviders(ApplicationComponent appComponent) {
      return appComponent;
  }

  public final ClientConfig2 createAppConfig(UserState userState, String clientId) {
      // Blocks until the region Single yields. A region whose value equals PROD's picks
      // Environment3.PROD, and any other region picks STG.
      return new ClientConfig2(Equality.areEqual(userState.getRegionSingle().blockingGet().getValue(), Region2.PROD.getValue()) ? Environment3.PROD : Environment3.STG, clientId, (String)null, (String)null, (String)null, false, 60, null);
  }

  public final ApplicationComponent createNetworkSession(Application application,
      ClientConfig2 clientConfig, NamedItem windowManager) {
      return new ApplicationComponent(new OneIdRepository(application, clientConfig, null, 4, null), windowManager);
  }
}
