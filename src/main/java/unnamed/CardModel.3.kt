package unnamed

// Component variants that sit under the shared Component base: caption, carousel, date,
// dek, empty and flow components, plus the abstract base component and the adaptive
// card body interface.
public sealed abstract class CardModel {
    public sealed abstract class Component : CardModel() {
        /**
         * Carousel and Flow accept only subclasses of this as children.
         */
        public abstract class BaseComponent : Component()
        public data class CaptionComponent(
            override val id: String,
            public val text: String?,
            public val links: List<InteractionTarget> = listOf(),
            public val styles: List<Style> = listOf(),
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: ComponentUpdates? = null,
        ) : Component()

        /**
         * Children must be BaseComponent, so the other Component variants cannot go directly into
         * a carousel. itemWidth and interactions have no defaults and must always be given.
         */
        public data class Carousel(
            override val id: String,
            public val components: List<BaseComponent>,
            public val itemWidth: PrismItemWidth?,
            public val visualEffect: PeripheralScale = PeripheralScale.NoneScale,
            public val interactions: List<ComponentInteraction>,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: ComponentUpdates? = null,
        ) : Component() {
            // Computed once at construction from the tags.
            public val isEdgeToEdge: Boolean = tags.contains("decoration:edgeToEdge")
        }

        public data class Date(
            override val id: String,
            override val content: CardContent,
            public val type: DateKind,
            public val semantics: DateSemantics,
            public val format: DatePattern?,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: ComponentUpdates? = null,
        ) : Component(), ContentComponent

        public data class Dek(
            override val id: String,
            public val text: String,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: ComponentUpdates? = null,
        ) : Component()

        public data class Empty(
            override val id: String,
            public val title: String,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: ComponentUpdates? = null,
        ) : Component()

        /**
         * content has no default but comes after the defaulted parameters, so a caller that relies
         * on those defaults must pass it by name.
         */
        public data class Flow(
            override val id: String,
            public val components: List<BaseComponent>,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: ComponentUpdates? = null,
            override val content: CardContent,
        ) : Component(), ContentComponent

        /**
         * This does not extend Component, so it is not one of the sealed variants.
         */
        public interface AdaptiveCardBody : ContentComponent {
            val elements: Map<String, String>
            val attributes: Attributes
            val actions: List<String>
            val context: Map<String, String>
        }
    }
}
