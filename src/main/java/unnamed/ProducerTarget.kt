/*
 * Turns image-load callbacks into values sent on a coroutine producer channel: placeholder states,
 * ready results and resent result values. The size is known at once for a ConstantFetcher, or
 * awaited from a StateHolder4 in a launched coroutine. Any getSize callers that arrive before the
 * size is known are queued under the instance lock. pendingResult keeps the last ready result and
 * is cleared on load start and clear.
 */
package unnamed

import android.graphics.drawable.Drawable
import kotlinx.coroutines.channels.ProducerScope

class ProducerTarget(
    private val producer: ProducerScope<Any>,
    private val fetcher: AbstractNoOpBase,
) : Target, LifecycleListener2 {

    @Volatile
    override var request: Request3? = null

    @Volatile
    private var pendingResult: ResultState? = null

    /**
     * Contains the width and height once known, or null while not yet known.
     */
    @Volatile
    private var size: ImageSize? = null

    /**
     * List of callbacks to be notified when [size] becomes non-null.
     *
     * This object should always be accessed while synchronized on this instance.
     */
    private val callbacks: MutableList<ResourceCallback> = ArrayList()

    init {
        when (fetcher){
            is ConstantFetcher -> size = fetcher.size
            is StateHolder4 ->
                CoroutineLauncher.d(producer) {
                    val rzl1 = fetcher.awaitValue()
                    val copy: List<ResourceCallback>

                    // The size is set and the queue is copied and cleared under the same lock that
                    // getSize uses, so no callback can be queued after the copy and then missed.
                    // The callbacks then run outside the lock.
                    synchronized(this@ProducerTarget) {
                        size = rzl1
                        copy = ArrayList(callbacks)
                        callbacks.clear()
                    }

                    for (callback in copy) {
                        callback.onSizeReady(rzl1.width, rzl1.height)
                    }
                }
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        pendingResult = null
        producer.trySend(Placeholder4(Action2.RUNNING, placeholder))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        pendingResult = null
        producer.trySend(Placeholder4(Action2.CLEARED, placeholder))
    }

    override fun onLoadFailed(e: Event4?, model: Any?, target: Target, isFirstResource: Boolean): Boolean {
        val result: ResultState? = pendingResult
        val request = request
        // The stored result's value is sent again only when a ready result was seen and the
        // request is neither complete nor running.
        if (result != null && request != null && !request.isComplete() && !request.isRunning()) {
            producer.channel.trySend(result.value)
        }
        return false
    }

    override fun onLoadFailed(placeholder: Drawable?) {
        producer.trySend(Placeholder4(Action2.FAILED, placeholder))
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target,
        dataSource: DataSource3,
        isFirstResource: Boolean,
    ): Boolean {
        // For example, a resource that arrives while the request is not yet complete is sent as
        // RUNNING, and one that arrives after isComplete() is sent as SUCCEEDED.
        val request = request
        val result = ResultState(
            value = if (request != null && request.isComplete()) Action2.SUCCEEDED else Action2.RUNNING,
            resource = resource,
            isFirstResource = isFirstResource,
            dataSource = dataSource,
        )
        pendingResult = result
        producer.trySend(result)
        return true
    }

    override fun onResourceReady(resource: Any, transition: Transition?) {
        throw UnsupportedOperationException()
    }

    override fun removeCallback(callback: ResourceCallback) {
        synchronized(this) {
            callbacks.remove(callback)
        }
    }

    override fun getSize(callback: ResourceCallback) {
        // This fast path reads the volatile size without locking. The check inside the lock
        // catches a size that was set between this read and taking the lock.
        val localSize = size

        if (localSize != null) {
            callback.onSizeReady(localSize.width, localSize.height)
            return
        }

        synchronized(this) {
            val synchronizedSize = size
            if (synchronizedSize != null) {
                callback.onSizeReady(synchronizedSize.width, synchronizedSize.height)
            } else {
                callbacks.add(callback)
            }
        }
    }

    override fun onDestroy() {}
    override fun onStart() {}
    override fun onStop() {}

}
