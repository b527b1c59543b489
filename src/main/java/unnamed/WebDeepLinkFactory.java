/*
 * Creates a web deep-link result from the source, API and session token, and passes it through
 * Preconditions3.checkNotNull before casting.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.evtetec.api.unison.WebDeepLinkApi;

public abstract class WebDeepLinkFactory implements Factory2 {

    @NonNull
    public static WebDeepLinkResult createWebDeepLinkResult(@NonNull final DeepLinkSource deepLinkSource, @NonNull final WebDeepLinkApi webDeepLinkApi, @NonNull final SessionToken sessionToken) {
        return (WebDeepLinkResult) Preconditions3.checkNotNull(deepLinkSource.createLink(webDeepLinkApi, sessionToken));
    }
}
