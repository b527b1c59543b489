/*
 * Converts between coroutine flows and RxJava observables in both directions. For flow to
 * observable, each subscription launches a coroutine that collects the flow and passes its values,
 * completion and errors to the emitter. For observable to flow, collecting the callbackFlow
 * subscribes to the source and pushes each item into the channel. The subscription is disposed
 * once the channel closes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal object ObservableFlows {
  fun flowToObservable(
    flow: Flow<Any?>,
    context: CoroutineContext = EmptyCoroutineContext
  ): Observable<Any?> = Observable.create { emitter -> launchFlowCollection(context, flow, emitter) }

  fun observableToFlow(
    observable: ObservableSource<Any?>
  ) = callbackFlow<Any?> {
    val disposableReference = AtomicReference<Disposable>()

    observable.subscribe(object : Observer<Any?> {
      override fun onSubscribe(disposable: Disposable) {
        // Only the first disposable is kept, and a later onSubscribe call disposes its own.
        if (!disposableReference.compareAndSet(null, disposable)) {
          disposable.dispose()
        }
      }

      override fun onNext(t: Any?) {
        try {
          // sendBlocking blocks the Rx thread until the channel takes the item, so a slow
          // collector holds back the source.
          sendBlocking(t)
        } catch (e: InterruptedException) {
          // The item is dropped when the waiting thread gets interrupted.
        }
      }

      override fun onComplete() {
        close()
      }

      override fun onError(e: Throwable) {
        close(e)
      }
    })

    // On close, the stored disposable is swapped for a disposed marker and then disposed, so a
    // late onSubscribe finds the slot taken.
    awaitClose { disposableReference.getAndSet(DisposedMarkers.disposed())?.dispose() }
  }

  private fun launchFlowCollection(
    context: CoroutineContext,
    flow: Flow<Any?>,
    emitter: CompletableEmitter2
  ) {
    val job =
      AppScope.instance.launchJob(
          context = DefaultDispatcher.dispatcher() + context,
          start = CoroutineStartMode.ATOMIC,
        ) {
          try {
            flow.collect { value -> emitter.onNext(value) }
            emitter.onComplete()
          } catch (t: Throwable) {
            // Cancellation reaches subscribers as completion, not as an error.
            if (t is CancellationException) {
              emitter.onComplete()
            } else {
              if (!emitter.tryOnError(t)) {
                CoroutineErrorReporter.report(t, coroutineContext)
              }
            }
          }
        }
        .also { job -> emitter.setCancellation(CancelOnDispose(job)) }
  }
}
