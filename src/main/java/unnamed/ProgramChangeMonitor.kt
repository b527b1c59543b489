/*
 * Reloads playback metadata when a new program starts, and keeps the EventEdge SDK connected only
 * while the lifecycle owner is resumed. Each program pushed into programSubject runs a chain of
 * PlaybackLoader calls: fetch assets, pick media, fetch source, load player data, fetch config,
 * then map to a ProgramChangeMetadataUpdate. currentPlayback and startPending carry state between
 * these chains. initialize attaches the lifecycle observer, and release stops the SDK and detaches
 * it.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ProgramInfo
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.session.SessionApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

class ProgramChangeMonitor(
    private var currentPlayback: MediaItem,
    private val config: MediaDataSourceData,
    private val sessionProvider: SessionProvider,
    private val programDataSource: CacheStore2,
    private val eventRepository: AuthenticationManager,
    private val cacheStore: AdsLoader,
    private val dmpStateProvider: ManifestFetcher,
    private val featureFlags: CreationAnalyticsTracker,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    private val sdkScheduler: Scheduler = SchedulerProvider.io(),
    private val computationScheduler: Scheduler = SchedulerProvider.computation(),
    private val observerScheduler: Scheduler = Schedulers.mainThread()
) : PlaybackEventSource {
    /**
     * Last program pushed to programSubject; a start event for an equal program is ignored.
     */
    private var currentProgram: ProgramInfo? = null
    /**
     * True until an unchanged item has been seen once.
     */
    private var startPending = true

    private val programSubject: PublishSubject<ProgramInfo> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    private val suspendDisposables = CompositeDisposable()

    override fun getEvents(): Observable<ProgramChangeMetadataUpdate> {
        // Nothing is fetched until a program arrives; flatMap starts one fetch per program and
        // merges results without cancelling earlier fetches.
        return programSubject
            .flatMap { fetchProgramObservable() }
    }

    override fun onProgramEvent(event: PlaybackSessionEvent.ProgramEvent) {
        if (event is PlaybackSessionEvent.ProgramStartedEvent) {
            if (currentProgram != event.program) {
                log("Emitting new program from DMP event $event")
                programSubject.onNext(event.program)
                currentProgram = event.program
            }
        }
    }

    override fun initialize() {
        val addObserverCompletable = Completable.fromAction {
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }.observeOn(observerScheduler)
            .subscribeCompletable()

        addObserverCompletable.addTo(disposables)
    }

    /**
     * With the default ProcessLifecycleOwner, resume and pause follow the app entering and leaving
     * the foreground.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> startEventEdge()
            Lifecycle.Event.ON_PAUSE -> stopEventEdge()
            else -> Unit
        }
    }

    override fun release() {
        stopEventEdge()

        // Once removal completes, disposables is cleared, disposing any pending start chain along
        // with this removal's own subscription.
        val removeObserver = Completable.fromAction {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
            .subscribeOn(observerScheduler)
            .subscribeCompletable(onComplete = { disposables.clear() })

        removeObserver.addTo(disposables)
    }

    private fun fetchProgramObservable(): Observable<ProgramChangeMetadataUpdate> {
        return fetchProgramSingle().toObservable()
    }

    private fun fetchProgramSingle(): Single<ProgramChangeMetadataUpdate> {
        return PlaybackLoader.fetchAssets(config, programDataSource, featureFlags)
            .flatMap(::onProgramsLoaded)
    }

    private fun onProgramsLoaded(programs: List<Program>): Single<ProgramChangeMetadataUpdate> {
        // The selector hands resolveSingleMedia the first program of the list.
        val newPlayback = PlaybackLoader.resolveSingleMedia(programs) { it.first() }

        // An unchanged item is checked once more after a delay before it is reloaded.
        return if (newPlayback.id() == currentPlayback.id() && startPending) {
            // Example: a fetch returns the same id while startPending is true, so the fetch
            // repeats after two minutes; if it still returns that id, the else branch reloads it
            // and resets startPending.
            startPending = false
            Single.timer(2, TimeUnit.MINUTES, computationScheduler).flatMap {
                fetchProgramSingle()
            }
        } else {
            // loadSessionSingle and createSession read currentPlayback, so it must be set first.
            currentPlayback = newPlayback
            startPending = true
            loadSessionSingle()
        }
    }

    private fun loadSessionSingle(): Single<ProgramChangeMetadataUpdate> {
        // The fetched AuthorizationPayload goes to createSession, whose triple goes to
        // mapChangeMetadata.
        return PlaybackLoader.fetchSource(currentPlayback, eventRepository, featureFlags)
            .flatMap(::createSession)
            .flatMap(::mapChangeMetadata)
    }

    private fun createSession(authorizationPayload: AuthorizationPayload): Single<Triple<MediaItem, AuthorizationPayload, AdaptiveParams>> {
        return PlaybackLoader.loadPlayerData(cacheStore, currentPlayback, authorizationPayload)
    }

    private fun mapChangeMetadata(metadata: Triple<MediaItem, AuthorizationPayload, AdaptiveParams>): Single<ProgramChangeMetadataUpdate> {
        val (playback, authorizationPayload, adaptiveParams) = metadata

        return PlaybackLoader.fetchPlayerConfig(playback, adaptiveParams, dmpStateProvider, featureFlags, authorizationPayload)
            .map { playerConfig ->
                log("Emitting ProgramChangeMetadataUpdate event")
                // Copying into a LinkedHashMap keeps the ids' iteration order in a new map.
                ProgramChangeMetadataUpdate(
                    metadata = playback.toExternalMetadata(featureFlags.configuration()),
                    ids = LinkedHashMap(playback.ids())
                )
            }
    }

    private fun isWebsocketNotIdle(error: Throwable) =
        error is InvalidStateException && error.errors.any { it.code == "websocket.not.idle" }

    private fun startEventEdge() {
        // Runs on sdkScheduler inside disposables, so release cancels it; failures are only
        // logged.
        sessionProvider.sessionApi()
            .flatMap(::startSdk)
            .doOnSuccess { sdk ->
                runBlocking {
                    // runBlocking holds the sdkScheduler thread until listen returns.
                    sdk.listen()
                    log("Connected to EventEdge SDK")
                }
            }
            .subscribeOn(sdkScheduler)
            .subscribeSingle(
                onError = { error ->
                    Log.e("DmpProgramChangeMonitor", "Error starting EventEdge SDK", error)
                }
            )
            .addTo(disposables)
    }

    private fun startSdk(session: SessionApi): Single<EventsSdk> {
        // retryWithDelay gets 3 and a predicate admitting only websocket-not-idle errors; after
        // resuming, the SDK comes from sessionProvider.eventsSdk().
        return session.resumeEventEdge()
            .doOnEvent { error ->
                log("Starting EventEdge SDK $error")
            }
            .retryWithDelay(
                3,
                predicate = { error ->
                    isWebsocketNotIdle(error)
                }
            )
            .andThen(sessionProvider.eventsSdk()).doOnSuccess {
                log("EventEdge SDK started")
            }
    }

    private fun stopEventEdge() {
        // Kept in suspendDisposables so that clearing disposables in release leaves the suspend
        // running.
        sessionProvider.sessionApi()
            .flatMapCompletable(::stopSdk)
            .subscribeOn(sdkScheduler)
            .subscribeCompletable()
            .addTo(suspendDisposables)
    }

    private fun stopSdk(api: SessionApi): Completable {
        log("Stopping EventEdge SDK")
        return api.suspendEventEdge()
    }

    private fun log(msg: String, ex: Throwable? = null) {
        // Intentionally does nothing.
    }
}
