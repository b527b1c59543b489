package unnamed

/** The gallery's media source (MediaRepository's mediaApi, ArticleRepository's photo source). */
interface CacheStore3
