package unnamed

sealed class AnalyticsEvent2 {
    abstract class MessageEvent(
        val message: String,
        val additionalProperties: Map<*, *>?
    ) : AnalyticsEvent2() {
        class Simple(message: String, additionalProperties: Map<*, *>?) :
            MessageEvent(message, additionalProperties)

        class WithError(
            message: String,
            additionalProperties: Map<*, *>? = null,
            private val throwable: Throwable? = null,
            private val description: String? = null,
            val detail: String? = null
        ) : MessageEvent(message, additionalProperties) {

            /**
             * An explicit detail wins. Otherwise the canonical name is used, then the simple name
             * for classes with no canonical name. Null without either.
             */
            fun errorType(): String? {
                return detail ?: when {
                    throwable?.javaClass?.canonicalName != null -> {
                        throwable.javaClass.canonicalName
                    }
                    else -> throwable?.javaClass?.simpleName
                }
            }

            /**
             * A description is preferred over the full stack trace. Null when neither is set.
             */
            fun errorMessage(): String? = description ?: throwable?.stackTraceToString()
        }
    }

    data class Configuration(
        val trackErrors: Boolean,
        val batchSize: Long,
        val batchUploadFrequency: Long,
        val useProxy: Boolean,
        val useLocalEncryption: Boolean,
        val batchProcessingLevel: Int
    ) : AnalyticsEvent2()

    data class Metric(
        val message: String,
        val additionalProperties: Map<*, *>?
    ) : AnalyticsEvent2()

    object Disabled : AnalyticsEvent2()

    /** Exit of the start to an onboarding screen, named by its flow key. */
    data class ScreenSelectedEvent(val key: String) : AnalyticsEvent2()

    /** Exit of the start once onboarding is done or skipped. */
    object CompletionEvent : AnalyticsEvent2()

    abstract class Attributed : AnalyticsEvent2() {

        abstract val attributes: Map<*, *>

        abstract class Flags : Attributed() {
            abstract fun isFirstFlag(): Boolean
            abstract fun isSecondFlag(): Boolean
            abstract fun isThirdFlag(): Boolean
        }
    }

    /** Deep-link destinations, produced by the matchers of DeepLinkHandlerBase. */
    data class DeepLinkTarget(val target: String? = null) : AnalyticsEvent2()

    data class Present(val url: String, val shareUrl: String) : AnalyticsEvent2()

    /** The licences screen: [destination] is the report's file name, [arguments] the screen's title (`ActivityLauncher3`). */
    data class OpenScreen(val destination: String, val arguments: String) : AnalyticsEvent2()

    class UriMatch private constructor(val name: String) : AnalyticsEvent2() {
        override fun toString(): String = name

        companion object {
            @JvmField
            val MANAGE_INTERESTS = UriMatch("MANAGE_INTERESTS")
        }
    }

    data class Result(val section: String? = null) : AnalyticsEvent2()

    object WeatherLocation : AnalyticsEvent2()

    object PrivacySettings : AnalyticsEvent2()

    data class PhotoGalleryEvent(
        val galleryId: String,
        val source: String,
        val position: Int,
        val fromPush: Boolean,
        val requestCode: Int = 0
    ) : AnalyticsEvent2()

    data class Resolved(val url: String, val external: Boolean) : AnalyticsEvent2()

    /**
     * A video link's player arguments, in the order of the player's intent
     * (`ExtendedPlayerIntents.createIntent`); [location] is where the player plays from and
     * [shieldContext] the context data passed through to the player (no link sets it).
     */
    data class Params(
        val videoId: String,
        val playlistId: String?,
        val startType: String,
        val containerId: String?,
        val containerByline: String?,
        val enablePlayerSync: Boolean,
        val articleEnteringFullscreen: Boolean,
        val location: String,
        val inPlaylistMode: Boolean,
        val shieldContext: String? = null,
        val videoTitle: String?,
        val failFastOnError: Boolean
    ) : AnalyticsEvent2()

    data class Topic(val id: String) : AnalyticsEvent2()

    data class PodcastEpisode(val target: String) : AnalyticsEvent2()

    /** A home alert, by its id, with the request code its screen answers to. */
    data class Route(val target: String, val requestCode: Int) : AnalyticsEvent2()

    /** A web page's file input: the file picker, answering to [requestCode]. */
    data class FileChooserRequest(val requestCode: Int) : AnalyticsEvent2()

    /**
     * A sign-in flow a screen asks for: [type] names the flow, [callback] runs when the flow fails
     * other than by the user's cancel (`LoginResultHandler`).
     */
    data class Request(val type: Type, val callback: () -> Unit) : AnalyticsEvent2() {
        enum class Type { LOGIN, PROFILE_UPDATE }
    }
}
