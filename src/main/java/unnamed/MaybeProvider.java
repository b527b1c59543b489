/*
 * Declares one method that returns a Maybe for a BannerAdConfig request.
 */
package unnamed;

import io.reactivex.Maybe;

public interface MaybeProvider {
    Maybe fetch(AuthRequest.BannerAdConfig params);

}
