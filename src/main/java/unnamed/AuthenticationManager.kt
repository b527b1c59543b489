package unnamed

import com.evtetec.media.common.error.MediaException
import io.reactivex.Single

/** Authenticates a media item for one kind of authentication: the payload it is played with. */
fun interface AuthenticationHandler {
    fun authenticate(source: SourceId): Single<AuthorizationPayload>
}

/**
 * The player core's authentication registry that a player's creation dependencies carry
 * (`PlayerCreationDependencies.authenticationManager`): handlers by key (the app registers its
 * default handler under the default key, `AppDependenciesModule`); `PlaybackLoader` asks it to
 * authenticate the chosen item.
 */
class AuthenticationManager {
    private val handlers = LinkedHashMap<String, AuthenticationHandler>()

    /** Registering a key again replaces its earlier handler. */
    fun register(key: String, handler: AuthenticationHandler) {
        handlers[key] = handler
    }

    /**
     * The handler registered under the first of the item's authentication types that has one
     * answers; an item none of whose types has a handler goes to the first handler registered (the
     * default). The listener hears the payload as the current track, or the error; with no handler
     * at all the Single fails with AUTHENTICATION_REQUIRED.
     */
    fun authenticate(source: SourceId, listener: CreationAnalyticsTracker?): Single<AuthorizationPayload> {
        val handler = source.authenticationTypes.firstNotNullOfOrNull { handlers[it.value] }
            ?: handlers.values.firstOrNull()
            ?: return Single.error<AuthorizationPayload>(
                MediaException(ErrorCode.AUTHENTICATION_REQUIRED, "PL", "AUTH", "000", "No authentication handler is registered"),
            ).doOnError { listener?.onError(it as MediaException) }
        return handler.authenticate(source)
            .doOnSuccess { listener?.setCurrentTrack(it) }
            .doOnError { listener?.onError(ErrorMapper.toMediaException(it)) }
    }
}
