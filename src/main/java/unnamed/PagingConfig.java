package unnamed;

/**
 * The paging configuration IntPair and JavascriptEvaluator are given; written from them with no
 * members, as neither calls any.
 */
public interface PagingConfig {
}
