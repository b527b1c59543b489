package unnamed

/**
 * A query put to a [ConsentCheck].
 */
interface ConsentQuery {
    /** What the query is about; each check reads its own kind. */
    interface Params
}
