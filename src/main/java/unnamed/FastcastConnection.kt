/*
 * Keeps one web socket open to a server for a profile, driven by a store whose reducer turns
 * socket, timer and lifecycle events into events that handleActions carries out. Subscribing to
 * states starts the flow, and disposing it or a kill switch event sends ShutDown to the store.
 * connect loads server details, opens the socket and feeds every listener event back into the
 * store, so control loops between the store, handleActions and the socket. Two disposables hold
 * the current socket and the current timer or retry, and each is disposed before it is replaced.
 */
package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.fastcast.messages.outgoing.ConnectMessage
import com.evtetec.fastcast.serverdetails.WebSocketServerDetails
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import unnamed.EmitterUtils.nextIfActive

/**
 * Serves as a persistent web socket connection to Fastcast.
 * The connection is automatically closed when there are no subscriptions
 * to the [states].
 */
class FastcastConnection(
	private val profileId: String,
	private val config: FastcastConfig,
	private val serverDetailsProvider: ServerDetailsLoader,
	private val httpClient: OkHttpClient,
	private val moshi: Moshi,
	eventSource: KillSwitch,
) {

	private val connectMessageAdapter = moshi.adapter(ConnectMessage::class.java)
	private val messages = PublishSubject.create<ServerMessage>()
	/**
	 * Starts as Disconnected so a new subscriber gets a state at once. Because states applies
	 * distinctUntilChanged, an Open that publishes Disconnected while already disconnected emits
	 * nothing new.
	 */
	private val stateSubject = BehaviorSubject.createDefault<ConnectionState>(ConnectionState.Disconnected)

	/**
	 * Holds whichever timer or retry delay is pending. Every handler disposes it before assigning
	 * a new one, so at most one is live.
	 */
	@Volatile
	private var connectionDisposable: Disposable = Disposables.empty()

	/**
	 * Subscription of the current connect chain; disposing it stops that chain's socket stream.
	 */
	@Volatile
	private var socketDisposable: Disposable = Disposables.empty()

	/**
	 * Contains emissions from the web socket. If there are no subscribers to the observable,
	 * the connection will be closed.
	 */
	val states = messages.map(::toMessageState)
		.doOnDispose {
			Logging.logger().v("[Fastcast][${System.identityHashCode(this)}] Shutting down web socket connection (no subscriptions)...")
			store.reduce(WebSocketEvent.ShutDown)
		}
		.mergeWith(
			eventSource.events()
				.doOnNext { source ->
					Logging.logger().v("[Fastcast][${System.identityHashCode(this)}] Shutting down web socket connection (kill switch)...")
					// Only this side effect matters here; ignoreElements drops the kill switch
					// item, so it never reaches subscribers as a state.
					store.reduce(WebSocketEvent.ShutDown)
				}
				.ignoreElements()
		)
		.withHeartBeat(config.heartbeat().timeout, config.heartbeat().interval)
		.withFinalizer {
			store.reduce(WebSocketEvent.Start)
		}
		.mergeWith(stateSubject.distinctUntilChanged())

	// Created last so that the side effects below only ever see initialized disposables.
	private val store = StoreFactory.create(FastcastReducer(), StoreState.Initial) { store, previousState, newState, events ->
		handleActions(store, previousState, newState, events)
	}

	/**
	 * Runs after each reduce with the events the reducer produced, handling them in list order; a
	 * null list does nothing.
	 */
	private fun handleActions(
		store: Store<WebSocketEvent>,
		previousState: StoreState,
		newState: StoreState,
		events: List<Any>?,
	) {
		if (events != null) {
			for (event in events) {
				when (event) {
					is SocketEvent.Open -> {
						Logging.logger().v("[Fastcast][${System.identityHashCode(store)}] Opening web socket connection...")
						connectionDisposable.dispose()
						socketDisposable.dispose()
						stateSubject.onNext(ConnectionState.Disconnected)
						// Disconnected is published before the new socket starts, so subscribers
						// drop any Connected state tied to the socket just disposed.
						socketDisposable = connect()
					}

					is SocketEvent.Connecting -> {
						connectionDisposable.dispose()
						sendConnectMessage(event.webSocket)
						// If no acknowledgement arrives within connectionTimeout, this timer posts
						// ConnectionAcknowledgementFailed for this socket to the store.
						connectionDisposable = TimedEmissions.scheduleTimer(
							store, config.connectionTimeout(),
							WebSocketEvent.ConnectionAcknowledgementFailed(event.webSocket)
						)
					}

					is SocketEvent.Retry -> {
						Logging.logger().v("[Fastcast][${System.identityHashCode(store)}] Retrying connection...")
						connectionDisposable.dispose()
						socketDisposable.dispose()
						// The retry policy picks the wait from the cause, and when the wait ends,
						// Retry goes back into the store.
						connectionDisposable = config.retryPolicy().delay(event.retryCause) {
							store.reduce(WebSocketEvent.Retry)
						}
					}

					is SocketEvent.Close -> {
						connectionDisposable.dispose()
						socketDisposable.dispose()
					}

					is SocketEvent.Timeout -> {
						connectionDisposable.dispose()
						// Each Timeout restarts the heartbeat timer. For example, with
						// timeoutSeconds 30 the store gets HeartbeatTimeout only if no newer
						// Timeout replaces this timer within 30 seconds.
						connectionDisposable = TimedEmissions.scheduleTimer(
							store, TimeSpan(event.timeoutSeconds, TimeUnit.SECONDS),
							WebSocketEvent.HeartbeatTimeout
						)
					}

					is SocketEvent.Acknowledged -> stateSubject.onNext(
						ConnectionState.Connected(event.webSocket, event.sessionId)
					)

					is SocketEvent.Disconnect -> stateSubject.onNext(ConnectionState.Disconnected)

					is SocketEvent.Shutdown -> stateSubject.onNext(ConnectionState.Shutdown)

					is SocketEvent.Message -> messages.onNext(event.message)
				}
			}
		}
	}


	private fun createSocketSource(
		socketReference: AtomicReference<WebSocket>,
		details: WebSocketServerDetails,
	) = Observable.create<WebSocketEvent> { emitter ->
		openSocket(socketReference, details, emitter)

	}

	/**
	 * Every error, whatever its type, maps to the same WebSocketOpenFailed event.
	 */
	private fun toErrorAction(e: Throwable): WebSocketEvent =
		WebSocketEvent.WebSocketOpenFailed

	private fun toMessageState(message: ServerMessage): ConnectionState =
		ConnectionState.Message(message)

	private fun openSocket(
		socketReference: AtomicReference<WebSocket>,
		details: WebSocketServerDetails,
		emitter: ObservableEmitter<WebSocketEvent>,
	) {
		// Socket events reach the store through the listener, which writes to the emitter. A
		// failure while creating the socket is reported as WebSocketOpenFailed rather than as a
		// stream error.
		try {
			socketReference.set(
				httpClient.newWebSocket(
					buildRequest(details), FastcastSocketListener(
						moshi, config.listenerConfig(), emitter
					)
				)
			)
		} catch (e: Exception) {
			nextIfActive(emitter, WebSocketEvent.WebSocketOpenFailed)
		}
	}

	private fun buildRequest(details: WebSocketServerDetails): Request {
		return okhttp3.Request.Builder().url(
			"wss://${details.getIpAddress()}:${details.getSecurePortNumber()}/FastcastService/pubsub/profiles/$profileId?${"TrafficManager-Token"}=${details.getTokenValue()}"
		).build()
	}

	private fun connect(): Disposable {
		val socketReference: AtomicReference<WebSocket> = AtomicReference()
		// Errors from loading details or opening the socket become WebSocketOpenFailed, and each
		// event goes to the store through ReduceActionFunction.
		return serverDetailsProvider.loadServerDetails()
			.flatMapObservable { details ->
				createSocketSource(
					socketReference,
					details
				)
			}
			.onErrorReturn(::toErrorAction)
			.doOnTerminate {
				// The same cleanup runs on completion, on error and on disposal, whichever way the
				// stream ends.
				socketReference.dispose()
			}
			.doOnDispose {
				socketReference.dispose()
			}
			.subscribe(ReduceActionFunction(store))
	}

	private fun sendConnectMessage(socket: WebSocket) {
		val message = ConnectMessage()
		socket.send(connectMessageAdapter.toJson(message))
	}

	/**
	 * These are the values seen by subscribers of states: Message wraps each server message, and
	 * the others come from stateSubject.
	 */
	sealed class ConnectionState {

		data object Disconnected : ConnectionState()

		data object Shutdown : ConnectionState()

		data class Connected(val webSocket: WebSocket, val sessionId: String) : ConnectionState()

		data class Message(val actual: ServerMessage) : ConnectionState()
	}
}
