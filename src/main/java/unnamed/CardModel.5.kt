package unnamed

/**
 * Sealed, so an exhaustive `when` over cards stops compiling when a subclass is added, which keeps
 * handlers in step with this hierarchy.
 */
sealed class CardModel {

    sealed class Component : CardModel() {
        abstract val id: String
        abstract val tags: List<String>
        abstract val context: Map<String, Any>
        /**
         * Nullable. Subclasses that give defaults set it to null when it is omitted.
         */
        abstract val updates: ComponentUpdates?

        /** Common body fields shared by card components. */
        sealed interface AdaptiveCardBody : CardMarker {
            val elements: Map<String, ElementContent>
            val attributes: Attributes?
            val actions: List<ComponentAction>
            // Component also declares this property, so a single `context` override in a subclass
            // satisfies both.
            val context: Map<String, Any>
        }

        data class Variant(
            override val id: String,
            val defaultVariantId: String,
            val components: List<Conditional>,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, Any> = emptyMap(),
            override val updates: ComponentUpdates? = null,
        ) : Component() {
            /**
             * Each entry pairs its own id and data with a Condition. defaultVariantId is held
             * apart from this list.
             */
            data class Conditional(
                val id: String,
                val data: ComponentData,
                val condition: Condition,
            )
        }

        /** Vertical video component. */
        data class VerticalVideo(
            override val id: String,
            override val elements: Map<String, ElementContent> = emptyMap(),
            override val attributes: Attributes? = null,
            override val content: CardContent,
            override val actions: List<ComponentAction> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, Any> = emptyMap(),
            override val updates: ComponentUpdates? = null,
        ) : Component(), AdaptiveCardBody

        /** Card shown when the vertical video ends. */
        data class VerticalVideoEndCard(
            override val id: String,
            override val elements: Map<String, ElementContent>,
            override val attributes: Attributes?,
            override val content: CardContent,
            override val actions: List<ComponentAction>,
            override val tags: List<String>,
            override val context: Map<String, Any>,
            override val updates: ComponentUpdates?,
        ) : Component(), AdaptiveCardBody, CardMarker

        /** Web view component showing a URL or inline HTML. */
        data class WebView(
            override val id: String,
            val content: WebContent,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, Any> = emptyMap(),
            override val updates: ComponentUpdates? = null,
        ) : Component() {
            /**
             * Each case carries its own SizeConfiguration, so the sizing is read from whichever
             * case is matched.
             */
            sealed class WebContent {
                data class Url(
                    val url: String,
                    val sizeConfiguration: SizeConfiguration,
                ) : WebContent()

                data class Html(
                    val html: String,
                    val baseUrl: String,
                    val sizeConfiguration: SizeConfiguration,
                ) : WebContent()
            }

            /**
             * Exactly one sizing mode per content: either an AspectRatio2 or explicit Dimensions.
             */
            sealed class SizeConfiguration {
                data class Ratio(val ratio: AspectRatio2) : SizeConfiguration()
                data class Size(val size: Dimensions) : SizeConfiguration()
            }
        }
    }
}
