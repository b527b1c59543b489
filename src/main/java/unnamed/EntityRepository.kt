package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The entity selection's source (EntityListActionHandler): loads the entities offered for
 * selection and saves the content keys of the chosen ones.
 */
interface EntityRepository {
    fun load(): Single<EntityResult>

    fun save(content: List<ComponentContent.CacheKeyPair>): Completable
}

/** The entities one load offers, in order. */
data class EntityResult(val entities: List<FeedLead>)
