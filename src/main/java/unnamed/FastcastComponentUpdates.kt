package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import io.reactivex.Maybe

/** Live updates of the feed's components, told by fastcast messages on their topics. */
interface FastcastComponentUpdates {

    /** Turns a message on a component's topic into an update of that component, or none. */
    interface Deserializer {
        fun invoke(message: FastcastMessage.ComponentFastcastUpdate, fastcastMessage: ServerMessage): Maybe<ComponentUpdate>
    }
}
