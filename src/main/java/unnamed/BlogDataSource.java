/*
 * Implements BlogService by sending blog loads to one Presenter and blog entry loads to another,
 * each called with the URL and returning its Single unchanged.
 */
package unnamed;

import io.reactivex.Single;

public final class BlogDataSource implements BlogService {
    public final Presenter blogClient;
    public final Presenter entryClient;

    public BlogDataSource(Presenter blogClient, Presenter entryClient) {
        this.blogClient = blogClient;
        this.entryClient = entryClient;
    }

    @Override
    public Single blog(String url) {
        return this.blogClient.load(url);
    }

    @Override
    public Single blogEntry(String url) {
        return this.entryClient.load(url);
    }
}
