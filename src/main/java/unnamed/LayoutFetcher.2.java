package unnamed;

import io.reactivex.Single;

import java.util.Map;

public abstract class LayoutFetcher implements LayoutRepository {
	@Override
	public Single fetch(SearchNavKey key) {
		key.getClass();
		if (key instanceof SearchNavKey.IdNavKey) {
			SearchNavKey.IdNavKey idKey = (SearchNavKey.IdNavKey) key;
			return fetchRemote(idKey.getRouteId(), idKey.getQueryParams());
		}
		if (key instanceof SearchNavKey.SearchQueryNavKey) {
			RxErrors.fail("Cannot fetch layout using " + key);
			NothingGuard.raise();
			return null;
		}
		Unreachable.noBranchMatched();
		return null;
	}

	public abstract Single fetchRemote(String routeId, Map queryParams);
}
