package unnamed;

import com.evtetec.api.unison.WebDeepLinkApi;

/**
 * The module DeepLinkApiFactory calls: provideWebDeepLinkApi.
 */
public interface DeepLinkSource {
    WebDeepLinkApi provideWebDeepLinkApi(RetrofitClient serviceLocator);
}
