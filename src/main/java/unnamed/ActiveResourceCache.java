/*
 * Tracks resources that are currently in use, keyed by ResourceKey, through weak references
 * registered on one shared ReferenceQueue. The constructor starts a background loop on the
 * executor. That loop blocks on the queue and handles each reference the garbage collector
 * enqueues: it drops the map entry, and if the resource was memory-cacheable and its request is
 * still retained, it rebuilds a CachedResource and reports it through onResourceReleased. put,
 * remove and get change the map under the cache's monitor. setListener must run before any
 * reference with a retained request is cleaned up, because cleanupReference then calls the
 * listener without a null check.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActiveResourceCache {
    public final Executor executor;
    public final boolean isActiveResourceRetentionAllowed;
    public volatile boolean isShutdown;
    public CachedResource.Listener listener;
    public final Map<ResourceKey, ResourceWeakRef> activeResources = new HashMap<>();
    public final ReferenceQueue<CachedResource> referenceQueue = new ReferenceQueue<>();

    public ActiveResourceCache(boolean retainResources, Executor executor) {
        this.isActiveResourceRetentionAllowed = retainResources;
        this.executor = executor;
        // The cleanup loop starts from the constructor and holds an executor thread for as long as
        // the cache is not shut down.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResourceCache.this.cleanReferenceQueue();
            }
        });
    }

    public synchronized void put(ResourceKey key, CachedResource resource) {
        // A new weak reference replaces any earlier one for the key, and the earlier one is
        // released so it no longer holds a request.
        ResourceWeakRef resourceWeakRefRemove = this.activeResources.put(key, new ResourceWeakRef(key, resource, this.referenceQueue, this.isActiveResourceRetentionAllowed));
        if (resourceWeakRefRemove != null) {
            resourceWeakRefRemove.release();
        }
    }

    public ActiveResourceCache(boolean retainResources) {
        this(retainResources, Executors.newSingleThreadExecutor(new GlideThreadFactory()));
    }

    public void cleanReferenceQueue() {
        // remove() blocks until a reference is enqueued. After an interrupt, the interrupt flag is
        // restored and isShutdown is checked again before the next wait.
        while (!this.isShutdown) {
            try {
                cleanupReference((ResourceWeakRef) this.referenceQueue.remove());
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Removes the entry under the lock and decides there whether to notify. The CachedResource is
     * built and the listener is called after the monitor is left.
     */
    public void cleanupReference(ResourceWeakRef resourceWeakRef) {
        Request2 request;
        synchronized (this) {
            this.activeResources.remove(resourceWeakRef.key);
            // Returns without notifying when the resource was not memory-cacheable, or when its
            // request was never retained or has been released.
            if (!resourceWeakRef.isCacheable || (request = resourceWeakRef.resource) == null) {
                return;
            }
        }
        CachedResource resource = new CachedResource(request, true, false, resourceWeakRef.key, this.listener);
        this.listener.onResourceReleased(resourceWeakRef.key, resource);
    }

    public synchronized void remove(ResourceKey key) {
        ResourceWeakRef resourceWeakRefRemove = this.activeResources.remove(key);
        if (resourceWeakRefRemove != null) {
            resourceWeakRefRemove.release();
        }
    }

    public CachedResource get(ResourceKey key) {
        synchronized (this) {
            ResourceWeakRef resourceWeakRef = this.activeResources.get(key);
            if (resourceWeakRef == null) {
                return null;
            }
            CachedResource resource = resourceWeakRef.get();
            // If the referent was already collected but not yet taken from the queue, the entry is
            // cleaned up here and null is returned.
            if (resource == null) {
                cleanupReference(resourceWeakRef);
            }
            return resource;
        }
    }

    public void setListener(CachedResource.Listener listener) {
        // Takes the listener's monitor first and the cache's second. A null listener throws
        // NullPointerException at this synchronized statement.
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    /**
     * A weak reference to a CachedResource that also strongly holds the resource's request when
     * retention is allowed, so the request outlives the collected resource and can be reported
     * afterwards.
     */
    public static final class ResourceWeakRef extends WeakReference<CachedResource> {
        public final ResourceKey key;
        public final boolean isCacheable;
        public Request2 resource;

        public ResourceWeakRef(ResourceKey key, CachedResource resource, ReferenceQueue referenceQueue, boolean retainResources) {
            super(resource, referenceQueue);
            this.key = (ResourceKey) ArgumentChecks2.checkNotNull(key);
            // The request is kept only when the resource is memory-cacheable and retention is
            // allowed; only in that case is it passed through checkNotNull.
            this.resource = (resource.isMemoryCacheable() && retainResources) ? (Request2) ArgumentChecks2.checkNotNull(resource.getRequest()) : null;
            this.isCacheable = resource.isMemoryCacheable();
        }

        /**
         * clear() does not enqueue the reference, so a released reference never reaches the
         * cleanup loop.
         */
        public void release() {
            this.resource = null;
            clear();
        }
    }
}
