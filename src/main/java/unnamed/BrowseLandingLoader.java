/*
 * Static helper that asks the given BrowseLandingModule for a BrowseLandingSource built from the
 * API and mapper, and passes the result through Preconditions3.checkNotNull before casting it.
 */
package unnamed;

import com.evtetec.api.unison.BrowseLandingApi;

public abstract class BrowseLandingLoader implements Factory2 {
    public static BrowseLandingSource loadBrowseLanding(BrowseLandingModule dependency, BrowseLandingApi browseLandingApi, CardFeedMapper cardFeedMapper) {
        return (BrowseLandingSource) Preconditions3.checkNotNull(dependency.provideBrowseLanding(browseLandingApi, cardFeedMapper));
    }
}
