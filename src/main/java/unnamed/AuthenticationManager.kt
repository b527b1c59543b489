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
     * An item with no authentication types is answered by the handler under the default key
     * ([AuthenticationKeys.defaultKey]); otherwise the handler registered under the first of the
     * item's types that has one answers. The listener hears the payload as the current track, or
     * the error; an item no registered handler can authenticate (one of its types, or the default
     * for an item needing none) fails with AUTHENTICATION_REQUIRED.
     */
    fun authenticate(source: SourceId, listener: CreationAnalyticsTracker?): Single<AuthorizationPayload> {
        val handler = (if (source.authenticationTypes.isEmpty()) handlers[AuthenticationKeys.defaultKey]
        else source.authenticationTypes.firstNotNullOfOrNull { handlers[it.value] })
            ?: return Single.error<AuthorizationPayload>(
                MediaException(ErrorCode.AUTHENTICATION_REQUIRED, "PL", "AUTH", "000", "No authentication handler for ${source.authenticationTypes}"),
            ).doOnError { listener?.onError(it as MediaException) }
        return handler.authenticate(source)
            .doOnSuccess { listener?.setCurrentTrack(it) }
            .doOnError { listener?.onError(ErrorMapper.toMediaException(it)) }
    }
}

/** The keys handlers are registered under: the default one answers items needing no authentication. */
object AuthenticationKeys {
    const val defaultKey = "default"
}
