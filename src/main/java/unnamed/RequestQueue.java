/*
 * Queues requests for background dispatch. add gives each request an increasing sequence number
 * and routes it to the cache queue if it allows caching, otherwise to the network queue. start2
 * replaces any running dispatchers with one cache dispatcher and a fixed number of network
 * dispatchers. They all share the two priority queues, the cache and the delivery, which by
 * default posts to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public final AtomicInteger sequenceGenerator;
    public final Set<Request> currentRequests;
    public final PriorityBlockingQueue<Request> cacheQueue;
    public final PriorityBlockingQueue<Request> networkQueue;
    public final List finishedListeners;
    public final List requestFinishedListeners;
    public final Cache cache;
    public final ResponseConverter network;
    /**
     * The size is fixed at construction, and the slots stay null until start2 fills them.
     */
    public final NetworkDispatcher[] dispatchers;
    public CacheDispatcher cacheDispatcher;
    public final Dispatcher2 delivery;

    /**
     * threadPoolSize sets how many network dispatchers start2 creates; the two-argument
     * constructor uses 4.
     */
    public RequestQueue(Cache cache, ResponseConverter network, int threadPoolSize, Dispatcher2 delivery) {
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet<>();
        this.cacheQueue = new PriorityBlockingQueue<>();
        this.networkQueue = new PriorityBlockingQueue<>();
        this.finishedListeners = new ArrayList<>();
        this.requestFinishedListeners = new ArrayList<>();
        this.cache = cache;
        this.network = network;
        this.dispatchers = new NetworkDispatcher[threadPoolSize];
        this.delivery = delivery;
    }

    public RequestQueue(Cache cache, ResponseConverter network, int poolSize) {
        // Delivery defaults to a handler on the main looper.
        this(cache, network, poolSize, new HandlerDelivery(new Handler(Looper.getMainLooper())));
    }

    public RequestQueue(Cache cache, ResponseConverter network) {
        this(cache, network, 4);
    }

    /**
     * The request is registered, numbered and marked before it is queued, so it carries its
     * sequence number by the time a dispatcher can take it. Event 0 marks the add.
     */
    public Request add(Request request) {
        request.setRequestQueue(this);
        synchronized (this.currentRequests) {
            // currentRequests is a plain HashSet, so every access synchronizes on the set itself.
            this.currentRequests.add(request);
        }
        request.setSequence(this.getSequenceNumber());
        request.addMarker("add-to-queue");
        this.sendFinishedEvent(request, 0);
        this.enqueueRequest(request);
        return request;
    }

    public void enqueueRequest(Request request) {
        // Requests that opt out of caching skip the cache dispatcher and go straight to the
        // network queue.
        if (!request.shouldCache()) {
            this.addToNetworkQueue(request);
            return;
        }
        this.cacheQueue.add(request);
    }

    /**
     * Drops the request from tracking, then checks the finished listeners and sends event 5.
     */
    public void cancel(Request request) {
        synchronized (this.currentRequests) {
            this.currentRequests.remove(request);
        }
        synchronized (this.finishedListeners) {
            if (this.finishedListeners.iterator().hasNext()) {
                Checks.check(this.finishedListeners.iterator().next());
                throw null;
            }
        }
        this.sendFinishedEvent(request, 5);
    }

    public int getSequenceNumber() {
        // Sequence numbers start at 1 and rise by one per call, atomically across threads.
        return this.sequenceGenerator.incrementAndGet();
    }

    public void sendFinishedEvent(Request request, int event) {
        synchronized (this.requestFinishedListeners) {
            if (this.requestFinishedListeners.iterator().hasNext()) {
                Checks.check(this.requestFinishedListeners.iterator().next());
                throw null;
            }
        }
    }

    public void addToNetworkQueue(Request request) {
        this.networkQueue.add(request);
    }

    public void start2() {
        // Stopping first keeps repeated calls from leaving earlier dispatchers running.
        this.stop();
        this.cacheDispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.cache, this.delivery);
        this.cacheDispatcher.start();
        for (int i = 0; i < this.dispatchers.length; ++i) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(this.networkQueue, this.network, this.cache, this.delivery);
            this.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * The null checks cover calls made before start2 has created any dispatchers.
     */
    public void stop() {
        if (this.cacheDispatcher != null) {
            this.cacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : this.dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }
}
