/*
 * Returns the module's content tags, passed through Preconditions3.checkNotNull and cast to List.
 */
package unnamed;

import java.util.List;

public abstract class ListResolver implements Factory2 {
	public static List resolveList(UnisonServiceModule module, AppComponent3 appComponent, FeatureSource source) {
		return (List) Preconditions3.checkNotNull(module.buildContentTags(appComponent, source));
	}
}
