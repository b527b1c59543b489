package unnamed;

import io.reactivex.Single;

/**
 * The layout's repository, handed on through EntityLayoutDependencies.getRepository(): the layout
 * a nav key names (LayoutFetcher fetches it by the key's id and query parameters).
 */
public interface Repository {
    Single fetch(SearchNavKey key);
}
