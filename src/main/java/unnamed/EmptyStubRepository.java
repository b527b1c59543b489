/*
 * PageRepository that loads nothing. Each method rejects null arguments through getClass() and
 * returns a Single that emits one empty LoadResult.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Single;

import java.util.List;

public final class EmptyStubRepository implements PageRepository {

    @Override
    public Single<LoadResult> loadPage(String query, List tags, String pageKey) {
        query.getClass();
        tags.getClass();
        return emptyResult();
    }

    @Override
    public Single<LoadResult> loadByKey(String id, String path, int limit,
            List tags, String pageKey) {
        id.getClass();
        path.getClass();
        tags.getClass();
        return emptyResult();
    }

    @Override
    public Single<LoadResult> loadFirstPage(String id) {
        id.getClass();
        return emptyResult();
    }

    @Override
    public Single<LoadResult> loadById(String id, String path, int limit) {
        id.getClass();
        path.getClass();
        return emptyResult();
    }

    /**
     * Builds a new result on every call, holding an empty string, an empty value list, an empty
     * filter list in LoadMeta and null for the remaining fields.
     */
    public final Single<LoadResult> emptyResult() {
        List emptyValues = CollectionsKt.emptyList();
        LoadMeta.Filters metaBuilder = new LoadMeta.Filters(CollectionsKt.emptyList());
        LoadResult result = new LoadResult("", null, emptyValues, null, null, null, null, metaBuilder, null);
        Single<LoadResult> single = Single.just(result);
        single.getClass();
        return single;
    }
}
