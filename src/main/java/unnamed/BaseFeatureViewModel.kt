package unnamed

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Base class for a feature view model.
 *
 * A feature view model is bound once to a parent [EventSink4] and keeps its subscriptions in
 * [disposables], which are cleared whenever a player is bound or unbound, or on completion.
 *
 * This class adds helper methods that subscribe while logging any errors.
 */
abstract class BaseFeatureViewModel : LoadListener {

  /**
   * Cleared, never disposed, so the container still accepts new subscriptions after each
   * rebinding.
   */
  val disposables = CompositeDisposable()

  /**
   * Reading this before onResult throws UninitializedPropertyAccessException.
   */
  lateinit var parent: EventSink4
  var state: MediaPlayer2? = null
    private set

  /**
   * Handles player binding events. On [PlayerCommand.PlayerBound] the subscriptions are cleared and
   * the new player is kept and forwarded to [onStateChanged]; on [PlayerCommand.PlayerUnbound] the
   * subscriptions are cleared and the player is dropped.
   */
  override fun onError(event: PlayerEvent2) {
    when (event) {
      is PlayerCommand.PlayerBound -> {
        // Subscriptions for the previous player stop before onStateChanged can subscribe against
        // the new one.
        disposables.clear()
        state = event.player
        onStateChanged(event.player)
      }
      PlayerCommand.PlayerUnbound -> {
        disposables.clear()
        state = null
      }
    }
  }

  /** Clears all subscriptions and drops the current player. */
  override fun onComplete() {
    disposables.clear()
    state = null
  }

  /**
   * Errors are only logged as warnings and are not rethrown, so streams subscribed through the
   * helpers below end quietly on failure.
   */
  private fun logPlayerError(e: Throwable) {
    Log.w(TAG, e.message, e)
  }

  /** Subscribes the completable, logging any errors. */
  fun Completable.subscribeCompletable(onNext: Action): Disposable =
    subscribe(onNext, ::logPlayerError)

  /** Subscribes the observable, logging any errors. */
  fun <T> Observable<T>.subscribeObservable(onNext: Consumer<in T>): Disposable =
    subscribe(onNext, ::logPlayerError)

  /** Subscribes the single, logging any errors. */
  fun <T> Single<T>.subscribeSingle(onNext: Consumer<in T>): Disposable =
    subscribe(onNext, ::logPlayerError)

  /**
   * Binds this view model to its parent event sink. A second binding is ignored and logged.
   */
  override fun onResult(eventSink: EventSink4) {
    // The parent is set at most once. Later calls keep the first sink.
    if (::parent.isInitialized) {
      Log.w(TAG,
          "FeatureViewModels should not be re-bound.")
      return
    }

    parent = eventSink
  }

  /**
   * Called with the newly bound player. Does nothing by default.
   */
  open fun onStateChanged(player: MediaPlayer2) {
  }

  companion object {
    private const val TAG = "BaseFeatureViewModel"
  }
}
