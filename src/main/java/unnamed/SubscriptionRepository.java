/*
 * Keeps a set of cache key pairs in both a ContentSource and a ContentCache and publishes Added
 * and Removed changes. Every read and write first awaits the initialization completable, whose
 * work is clearAll: it loads the source's set and puts it into the cache. Writes go to the source
 * first and then to the cache, and change events are attached through CompletableHooks.wrap.
 * clear() empties only the cache and resets initialization when subscribed. The static helpers
 * hold the bodies of the lambdas.
 */
package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionRepository implements ContentRepository {
    public final ContentCache cache;
    public final ContentSource source;
    public final DependencyFour mapper;
    public final CachedCompletable initialization;
    public final PublishRelay changes;

    public SubscriptionRepository(ContentCache cache, ContentSource source, DependencyFour mapper) {
        cache.getClass();
        source.getClass();
        mapper.getClass();
        this.cache = cache;
        this.source = source;
        this.mapper = mapper;
        // The lambda calls clearAll, so awaiting initialization fills the cache from the source.
        this.initialization = new CachedCompletable(true, () -> clearAllOf(this));
        PublishRelay relay = PublishRelay.create();
        relay.getClass();
        this.changes = relay;
    }

    @Override
    public Observable observeChanges() {
        // hide() stops callers from casting back to the relay and pushing their own events.
        Observable observable = this.changes.hide();
        observable.getClass();
        return observable;
    }

    @Override
    public Completable clear() {
        Single single = getAll();
        // The Removed event for the current set fires as soon as refreshSubscriptions runs, which
        // is before the cache's clear completes.
        Function1 function = item -> refreshSubscriptions(this, (Set) item);
        Completable completable = single.flatMapCompletable(item -> invokeRefresh(function, item));
        completable.getClass();
        return completable;
    }

    @Override
    public Completable add(ComponentContent.CacheKeyPair pair) {
        pair.getClass();
        // The source is written before the cache: if source.add fails, andThen never subscribes
        // cache.add, so the cache is left untouched.
        Completable completable = initialization.await().andThen(source.add(pair))
            .andThen(cache.add(pair));
        completable.getClass();
        return CompletableHooks.wrap(completable, () -> addAndNotify(pair, this));
    }

    @Override
    public Completable addByIds(String id, String airingId) {
        id.getClass();
        airingId.getClass();
        // keyFactory's function receives a pair built from id and airingId; its result must be a
        // CacheKeyPair or the cast throws.
        ComponentContent.CacheKeyPair pair = (ComponentContent.CacheKeyPair) this.mapper.keyFactory().invoke(PairFactory.create(id, airingId));
        return add(pair);
    }

    @Override
    public Completable addAll(List list) {
        list.getClass();
        Completable completable = initialization.await().andThen(source.addAll(list))
            .andThen(cache.addAll(list));
        completable.getClass();
        return CompletableHooks.wrap(completable, () -> addAllAndNotify(list, this));
    }

    @Override
    public Single getAll() {
        // Reads come only from the cache, after initialization.
        Single single = initialization.await().andThen(cache.getAll());
        single.getClass();
        return single;
    }

    @Override
    public Completable remove(String id) {
        id.getClass();
        // The snapshot is taken before the removal, so notifyMatching can still find the pair that
        // carries id.
        Single single = getAll();
        Function1 function = item -> removeAndClear(this, id, (Set) item);
        Completable completable = single.flatMapCompletable(item -> invokeRemoval(function, item));
        completable.getClass();
        return completable;
    }

    /**
     * Reads the full set from the source and puts every element into the cache, then completes
     * without a value; no cache removal is called here.
     */
    public final Completable clearAll() {
        Single single = source.getAll();
        Function1 function = item -> replaceAll(this, (Set) item);
        Single mapped = single.map(item -> invokeReplaceAll(function, item));
        Completable completable = mapped.ignoreElement();
        completable.getClass();
        return completable;
    }

    public static CompletableSource refreshSubscriptions(SubscriptionRepository repo, Set set) {
        set.getClass();
        Set removed = CollectionConversions.toSet((Iterable) set);
        // An empty set emits no Removed event, but the cache is still cleared.
        if (!((Collection) removed).isEmpty()) {
            repo.changes.accept(new ContentChange.Removed(removed));
        }
        Completable completable = repo.cache.clear();
        Function1 function = item -> resetCacheOf(repo, (Disposable) item);
        // doOnSubscribe runs initialization.reset() when the clear is subscribed, before the cache
        // clear itself runs.
        return completable.doOnSubscribe(item -> invokeConsumer(function, item));
    }

    /**
     * Each invoke helper null-checks the value, then calls the lambda and casts its result.
     */
    public static Unit invokeReplaceAll(Function1 function, Object p0) {
        p0.getClass();
        return (Unit) function.invoke(p0);
    }

    public static CompletableSource invokeRefresh(Function1 function, Object p0) {
        p0.getClass();
        return (CompletableSource) function.invoke(p0);
    }

    public static CompletableSource invokeRemoval(Function1 function, Object p0) {
        p0.getClass();
        return (CompletableSource) function.invoke(p0);
    }

    public static Completable clearAllOf(SubscriptionRepository repo) {
        return repo.clearAll();
    }

    public static Unit addAllAndNotify(List list, SubscriptionRepository repo) {
        Iterable iterable = (Iterable) list;
        // Capacity comes from the list's size, defaulting to 10, and is raised to at least 16.
        Map map = new LinkedHashMap<>(MathUtils.coerceAtLeast(Maps.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10)), 16));
        
        for (Object pair : iterable) {
            ComponentContent.CacheKeyPair cacheKeyPair = (ComponentContent.CacheKeyPair) pair;
            // Equal pairs collapse into one key, and LinkedHashMap keeps their first-seen order;
            // an empty list emits no event.
            map.put(pair, Boolean.TRUE);
        }
        
        if (!map.isEmpty()) {
            repo.changes.accept(new ContentChange.Added(map));
        }
        
        return Unit.INSTANCE;
    }

    public static Unit addAndNotify(ComponentContent.CacheKeyPair pair, SubscriptionRepository repo) {
        // A single-pair change: the pair mapped to TRUE.
        Map map = Maps.mapOf(PairFactory.create(pair, Boolean.TRUE));
        repo.changes.accept(new ContentChange.Added(map));
        return Unit.INSTANCE;
    }

    public static CompletableSource removeAndClear(SubscriptionRepository repo, String id, Set set) {
        set.getClass();
        Completable completable = repo.initialization.await()
            .andThen(repo.source.remove(id))
            .andThen(repo.cache.remove(id));
        completable.getClass();
        // wrap attaches notifyMatching to the source-then-cache removal.
        return CompletableHooks.wrap(completable, () -> notifyMatching(set, repo, id));
    }

    public static Unit resetCacheOf(SubscriptionRepository repo, Disposable disposable) {
        return resetCache(repo, disposable);
    }

    public static Unit replaceAll(SubscriptionRepository repo, Set set) {
        set.getClass();
        repo.cache.putAll((Iterable) set);
        return Unit.INSTANCE;
    }

    /**
     * The Disposable is ignored; only initialization is reset.
     */
    public static final Unit resetCache(SubscriptionRepository repo, Disposable disposable) {
        repo.initialization.reset();
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other invoke helpers, this one does no null check.
     */
    public static final void invokeConsumer(Function1 function, Object p0) {
        function.invoke(p0);
    }

    public static final Unit notifyMatching(Set set, SubscriptionRepository repo, String id) {
        set.getClass();
        ComponentContent.CacheKeyPair match = null;
        
        // Only the first pair whose getId equals id is reported; if none match, nothing is
        // emitted.
        for (Object obj : (Iterable) set) {
            if (ObjectEquality.areEqual(((ComponentContent.CacheKeyPair) obj).getId(), id)) {
                match = (ComponentContent.CacheKeyPair) obj;
                break;
            }
        }
        
        if (match != null) {
            Set matchSet = SetBase.of(match);
            repo.changes.accept(new ContentChange.Removed(matchSet));
        }
        
        return Unit.INSTANCE;
    }
}
