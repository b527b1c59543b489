package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import io.reactivex.Observable

/**
 * The fastcast topics the component feed listens to, over the app's fastcast web socket. Written
 * from its callers (`ComponentFeedFactory2`'s handlers, `FastcastMessageHandler` and
 * `ComponentUpdateHandler`; `HttpDataSourceFactory` provides it).
 */
interface FastcastTopicManager {
    /** Subscribes to [topic] on the socket. */
    fun subscribe(topic: String)

    /** The server's messages on [topic]. */
    fun messages(topic: String): Observable<ServerMessage>

    /** Unsubscribes from every topic. */
    fun clear()
}
