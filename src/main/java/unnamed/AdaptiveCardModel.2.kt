package unnamed

// This file shows part of the AdaptiveCardModel class: its element subclasses Title, SegmentedControl,
// Placeholder, Photo, PullQuote and Stack, plus the CardData interface.
// Used here, declared in other parts:
// val id: String
// val tags: List<*>
// val updates: FastcastMessage?
// val context: Map<*, *>
// val content: ComponentContent
sealed class AdaptiveCardModel {

    /**
     * Each data subclass compares and copies on every constructor property, including context and
     * updates, so two elements with the same id can still be unequal.
     */
    sealed class Element : AdaptiveCardModel() {

        data class Title(
            override val id: String,
            val text: String,
            val subtitle: String? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element()

        data class SegmentedControl(override val id: String,
                                    override val tags: List<String> = emptyList(),
                                    val actions: List<Action>,
                                    override val context: Map<String, String> = emptyMap(),
                                    override val updates: FastcastMessage? = null,
        ) : Element()

        data class Placeholder(
            override val id: String,
            val header: GroupCardSection?,
            val source: Placeholder.Source,
            val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element() {
            /**
             * Sealed, so a when over Source is exhaustive with Url alone. Adding another source
             * type stops every such when from compiling until it handles the new type.
             */
            sealed interface Source {
                data class Url(val url: String) : Source
            }
        }

        /**
         * CardData is not an Element. It only adds attributes, actions, context and elements to
         * ContentHolder.
         */
        interface CardData : ContentHolder {
            val attributes: Attributes
            val actions: List<Action>
            val context: Map<String, String>
            val elements: Map<String, ContentSection>
        }

        data class Photo(
            override val id: String,
            override val content: ComponentContent,
            val aspectRatio: AspectRatio,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) :
            Element(), ContentHolder
        /**
         * tags has a default but comes before the required attributionImageUrl, so tags can be
         * left out only when the later arguments are named. The same holds for actions in
         * SegmentedControl and stack in Stack.
         */
        data class PullQuote(
            override val id: String,
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String> = emptyList(),
            val attributionImageUrl: String,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element()

        data class Stack(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val stack: StackContent,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) :
            Element()
    }

}
