/*
 * Each remote operation first gets a String from ContentApi (deleteFollow, saveFollows or
 * fetchAllFollows) and passes it as the first argument of the matching FollowApi call.
 * removeAllFollows contacts nothing: it only logs a warning on subscribe and completes. getFollows
 * maps the returned Followings into a Set of mapped follows.
 */
package unnamed;

import com.evtetec.api.unison.FollowApi;
import com.evtetec.api.unison.raw.following.Followings;
import com.evtetec.api.unison.raw.preference.Preference;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Follow store backed by FollowApi; the endpoints' URLs come from the catalogue (ContentApi), and
 * getSingle is forwarded to the delegate unchanged.
 */
public final class RemoteFollowRepository implements FollowRepository, SingleProvider {
    public final FollowApi followApi;
    public final ContentApi userIdSource;
    public final SingleProvider delegate;

    @Override
    public Single getSingle() {
        return this.delegate.getSingle();
    }

    public RemoteFollowRepository(FollowApi service, ContentApi userIdSource, SingleProvider singleProvider) {
        super();
        this.followApi = service;
        this.userIdSource = userIdSource;
        this.delegate = singleProvider;
    }

    @Override
    public Completable deleteFollows(FollowRequest followRequest) {
        // Only the request's id goes to deleteFollow, while the FollowApi call sends the request
        // type's string value.
        return this.userIdSource.deleteFollow(followRequest.getId())
                .flatMapCompletable(userId -> deleteFollows$lambda$0(this, followRequest, userId));
    }

    @Override
    public Completable saveFollows(FollowRequest followRequest) {
        // The Preference is built when saveFollows is called, before any subscription, so an
        // exception from the mapper is thrown by this call rather than signalled through the
        // Completable.
        Preference preference = FollowMapper.toPreference(followRequest);
        return this.userIdSource.saveFollows()
                .flatMapCompletable(userId -> saveFollows$lambda$1(this, preference, userId));
    }

    @Override
    public Completable removeAllFollows() {
        // The warning is logged each time the Completable is subscribed, not when the method is
        // called.
        return Completable.complete()
                .doOnSubscribe(disposable -> removeAllFollows$lambda$0(disposable));
    }

    @Override
    public Single getFollows() {
        return this.userIdSource.fetchAllFollows()
                .flatMap(userId -> getFollows$lambda$2(this, userId))
                .map(followings -> getFollows$lambda$2$lambda$1((Followings) followings));
    }

    public static Unit removeAllFollows$lambda$0(Disposable disposable) {
        Logging.INSTANCE.getLogger().warn("removeAllFollows not supported for RemoteFollowRepository");
        return Unit.INSTANCE;
    }

    public static CompletableSource deleteFollows$lambda$0(RemoteFollowRepository repository, FollowRequest followRequest, String userId) {
        return repository.followApi.deleteFollows(userId, followRequest.getType().getStringValue());
    }

    public static CompletableSource saveFollows$lambda$1(RemoteFollowRepository repository, Preference preference, String userId) {
        // The single preference is sent as a one-element list.
        return repository.followApi.saveFollows(userId, CollectionsKt.listOf(preference));
    }

    public static SingleSource getFollows$lambda$2(RemoteFollowRepository following, String userId) {
        return following.followApi.allFollowing(userId);
    }

    /**
     * Null items give an empty set. Mapped follows are collected with toSet, so equal ones merge:
     * 3 preferences, two of which map to equal follows, give 2 entries, in list order.
     */
    public static Set getFollows$lambda$2$lambda$1(Followings it) {
        List items = it.getItems();
        List mapped = null;
        if (items != null) {
            // The list capacity comes from collectionSizeOrDefault, with 10 as the fallback.
            mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (Preference fp : (List<Preference>) items) {
                mapped.add(FollowMapper.fromPreference(fp));
            }
        }
        List followIds = mapped;
        Set set = null;
        if (followIds != null) {
            set = CollectionsKt.toSet(followIds);
        }
        Set result = set;
        return result != null ? result : SetsKt.emptySet();
    }

}
