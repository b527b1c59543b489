/*
 * Fetches the resource marker from the parent component and fails through Preconditions3 if it is
 * null.
 */
package unnamed;

public abstract class DataExtractor
implements Factory2 {

	public static ResourceMarker extract(ParentComponent dependencies) {

		ParentComponent sdk = dependencies;
		ResourceMarker marker = sdk.provideResourceMarker();
		return Preconditions3.checkNotNull(marker);
	}
}
