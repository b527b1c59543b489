package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.reflect.KClass

// The component feed's fastcast presenters that `ComponentFeedFactory2.createComponentModule`
// builds. Written from it.

/** Hands each message to the presenter of its class; a message of another class yields nothing. */
class TypeDispatchingPresenter(private val presenters: Map<KClass<*>, Presenter>) : Presenter {
    override fun observe(message: FastcastMessage): Observable<*> =
        presenters[message::class]?.observe(message) ?: Observable.empty<Any>()

    override fun attach(message: FastcastMessage) {
        presenters[message::class]?.attach(message)
    }

    override fun clear() {
        presenters.values.forEach { it.clear() }
    }
}

/** A topic's pushes (the fastcast operations a [PushHandler] takes) to the push handler's updates. */
class FastcastMessageHandler(
    private val topicManager: FastcastTopicManager,
    private val pushHandler: PushHandler,
) : Presenter {
    override fun observe(message: FastcastMessage): Observable<ComponentUpdate> {
        val fastcast = message as FastcastMessage.Fastcast
        return topicManager.messages(fastcast.topic)
            .filter { message -> PushType.entries.any { it.name == message.operation.name } }
            .concatMapMaybe { pushHandler.handle(fastcast, toPushMessage(it)) }
    }

    override fun attach(message: FastcastMessage) {
        topicManager.subscribe((message as FastcastMessage.Fastcast).topic)
    }

    override fun clear() {
        topicManager.clear()
    }
}

/**
 * A component's update topic's messages to the component's updates, through [deserializer]; a
 * replay (messages were missed) fetches the whole component again with [fetch].
 */
class ComponentUpdateHandler(
    private val topicManager: FastcastTopicManager,
    private val deserializer: FastcastComponentUpdates.Deserializer,
    private val fetch: (FastcastMessage.ComponentFastcastUpdate) -> Single<*>,
) : Presenter {
    override fun observe(message: FastcastMessage): Observable<ComponentUpdate> {
        val update = message as FastcastMessage.ComponentFastcastUpdate
        return topicManager.messages(update.updates.topic).concatMapMaybe { fastcastMessage ->
            if (fastcastMessage.operation == MessageType.REPLAY) {
                fetch(update).map<ComponentUpdate> { ComponentUpdate.UpdateComponent(update.componentId, it as FeedLead, replay = true) }.toMaybe()
            } else {
                deserializer.invoke(update, fastcastMessage)
            }
        }
    }

    override fun attach(message: FastcastMessage) {
        topicManager.subscribe((message as FastcastMessage.ComponentFastcastUpdate).updates.topic)
    }

    override fun clear() {
        topicManager.clear()
    }
}

private fun toPushMessage(message: ServerMessage): PushMessage =
    PushMessage(
        message.messageId ?: 0L,
        message.topic.orEmpty(),
        PushMessage.Payload(PushType.valueOf(message.operation.name), message.payload.orEmpty()),
    )
