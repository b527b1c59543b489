/*
 * Turns a search navigation key into a layout request: Id keys pass their id and query params to
 * fetchRemote, and Search keys go to RxErrors.fail instead.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Map;

public abstract class LayoutFetcher implements Repository {
	@Override
	public Single fetch(SearchNavKey key) {
		// Throws NullPointerException on a null key before any type check.
		key.getClass();
		if (key instanceof SearchNavKey.Id) {
			SearchNavKey.Id idKey = (SearchNavKey.Id) key;
			return fetchRemote(idKey.getId(), idKey.getQueryParams());
		}
		if (key instanceof SearchNavKey.Search) {
			RxErrors.fail("Cannot fetch layout using " + key);
			NothingGuard.raise();
			return null;
		}
		Unreachable.noBranchMatched();
		return null;
	}

	public abstract Single fetchRemote(String routeId, Map queryParams);
}
