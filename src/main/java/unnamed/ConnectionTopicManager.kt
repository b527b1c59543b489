package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

/**
 * The component feed's topics over one fastcast socket ([FastcastConnection]); written from the
 * callers of [FastcastTopicManager] and the socket's topic messages (`SubscribeTopicMessage`,
 * `UnsubscribeTopicMessage`). The socket is open while any topic's messages are observed; each
 * topic subscribed is sent on the socket once connected, and again for the session of each new
 * connection. The connection is taken from [connection] when a topic's messages are first observed
 * (the app's waits for the fastcast profile of the configuration).
 */
class ConnectionTopicManager(connection: Single<FastcastConnection>, moshi: Moshi) : FastcastTopicManager {
    private val adapter = moshi.adapter(SimpleTopicMessage::class.java)
    private val topics = CopyOnWriteArraySet<String>()
    private val current = AtomicReference<FastcastConnection.ConnectionState.Connected?>()

    private val states: Observable<FastcastConnection.ConnectionState> = connection.flatMapObservable { it.states }
        .doOnNext { state ->
            when (state) {
                is FastcastConnection.ConnectionState.Connected -> {
                    current.set(state)
                    topics.forEach { send(state, SubscribeTopicMessage(it, state.sessionId)) }
                }
                is FastcastConnection.ConnectionState.Message -> Unit
                else -> current.set(null)
            }
        }
        .share()

    override fun subscribe(topic: String) {
        if (topics.add(topic)) {
            current.get()?.let { send(it, SubscribeTopicMessage(topic, it.sessionId)) }
        }
    }

    override fun messages(topic: String): Observable<ServerMessage> = states
        .ofType(FastcastConnection.ConnectionState.Message::class.java)
        .map { it.actual }
        .filter { it.topic == topic }

    override fun clear() {
        val connected = current.get()
        topics.forEach { topic ->
            topics.remove(topic)
            connected?.let { send(it, UnsubscribeTopicMessage(topic, it.sessionId)) }
        }
    }

    private fun send(connected: FastcastConnection.ConnectionState.Connected, message: SimpleTopicMessage) {
        connected.webSocket.send(adapter.toJson(message))
    }
}
