/*
 * Static helper that asks a LocationModule for a LocationRepository built from a location source,
 * a LayoutSpec and a LocationApi, and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import com.evtetec.api.unison.LocationApi;

public abstract class LocationFetcher implements Factory2 {
	public static LocationRepository fetchLocation(LocationModule provider,
	                                               LocationSource api,
	                                               LayoutSpec auth,
	                                               LocationApi locationApi) {
		return (LocationRepository) Preconditions3.checkNotNull(provider.provideLocationRepository(api, auth, locationApi));
	}
}
