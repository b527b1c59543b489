/*
 * Gets the web deep-link API from a deep-link source for a given client and passes the result
 * through a not-null check before returning it.
 */
package unnamed;

import com.evtetec.api.unison.WebDeepLinkApi;

public abstract class DeepLinkApiFactory implements Factory2 {
  public static WebDeepLinkApi createDeepLinkApi(DeepLinkSource deepLinkSource, RetrofitClient serviceLocator) {
    return Preconditions3.checkNotNull(deepLinkSource.provideWebDeepLinkApi(serviceLocator));
  }
}
