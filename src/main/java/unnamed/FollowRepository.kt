package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/** What the user follows: the followed items, and following or unfollowing one. */
interface FollowRepository {
    fun getFollows(): Single<Set<FollowRequest>>

    fun saveFollows(followRequest: FollowRequest): Completable

    fun deleteFollows(followRequest: FollowRequest): Completable

    fun removeAllFollows(): Completable
}
