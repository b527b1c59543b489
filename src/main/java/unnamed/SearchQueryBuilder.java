/*
 * Wraps query building: attaches the params to the given builder and returns its built query.
 */
package unnamed;

public final class SearchQueryBuilder {
    public final SearchQuery buildQuery(SearchQuery.QueryBuilder builder, SearchParams params) {
        builder.getClass();
        params.getClass();
        SearchQuery searchQuery = builder.withParams(params).build();
        return searchQuery;
    }
}
