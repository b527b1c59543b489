package unnamed

import com.evtetec.api.unison.EntityApi
import io.reactivex.Single

/**
 * An entity's pages fetched through [EntityApi] and mapped by [CardFeedMapper.toEntity]; the
 * selected filters go along as the query parameters [Formatter2] makes of them.
 */
class EntityModel(
    private val api: EntityApi,
    private val mapper: CardFeedMapper,
    private val formatter: Formatter2,
) : PageRepository {

    override fun loadFirstPage(url: String): Single<LoadResult> =
        api.entity(url).map { mapper.toEntity(it) }

    override fun loadPage(url: String, filters: List<*>, sort: String?): Single<LoadResult> =
        api.entity(url, queryParams(filters), sort).map { mapper.toEntity(it) }

    override fun loadByKey(url: String, cursor: String, count: Int, filters: List<*>, sort: String?): Single<LoadResult> =
        api.page(url, cursor, count, queryParams(filters), sort).map { mapper.toEntity(it) }

    override fun loadById(url: String, cursor: String, count: Int): Single<LoadResult> =
        api.page(url, cursor, count).map { mapper.toEntity(it) }

    private fun queryParams(filters: List<*>): Map<String, String?> =
        formatter.formatSequence(filters).associate { (it as MappedEntry).key to it.value }
}
