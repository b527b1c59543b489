package unnamed

import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.FollowRecommendedComponentsApi
import com.evtetec.api.unison.raw.preference.Preference
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The onboarding's interest selection source ([EntityRepository]): the entities offered are the
 * content API's recommended follows (the catalogue's `fetchRecommendedFollows`), mapped as the
 * feed's components are ([FeedComponentMapper]); the chosen ones are saved as the user's follows
 * (the catalogue's `saveFollows`), each an interest.
 */
class RecommendedFollowsRepository(
    private val endpoints: ContentApi,
    private val recommended: FollowRecommendedComponentsApi,
    private val follows: FollowApi,
) : EntityRepository {

    override fun load(): Single<EntityResult> = endpoints.fetchRecommendedFollows()
        .flatMap { recommended.recommendedComponents(it) }
        .map { response -> EntityResult(response.items.orEmpty().mapIndexedNotNull { index, component -> FeedComponentMapper.mapComponent(component, index, emptyList<Any>()) }) }

    override fun save(content: List<ComponentContent.CacheKeyPair>): Completable = endpoints.saveFollows()
        .flatMapCompletable { url -> follows.saveFollows(url, content.map { Preference(it.id, ResourceType.INTEREST) }) }
}
