package unnamed

import android.net.Uri

/**
 * Being sealed, every subtype is in this module and package, so when expressions over CardModel
 * can be exhaustive without an else branch.
 */
sealed class CardModel {

    sealed class Component : CardModel() {

        /**
         * Both components and icons hold further Components, so a traversal must recurse into each
         * list.
         */
        data class ListNode(
            override val id: String,
            val style: ListStyle,
            val components: List<Component>,
            val title: String?,
            val icons: List<Component> = listOf(),
            override val tags: List<Tag> = listOf(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : Component() {

            enum class ListStyle {
                NONE, BULLET, NUMBER, ICON
            }
        }

        data class Heading(
            override val id: String,
            val text: String?,
            val level: TextStyle = TextStyle.Headline,
            val links: List<Link> = listOf(),
            override val tags: List<Tag> = listOf(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
            val alignment: TextAlignment? = null
        ) : Component()

        data class Image(
            override val id: String,
            val image: ImageModel,
            override val tags: List<Tag> = listOf(),
            val tapAction: Uri? = null,
            val caption: String? = null,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Component()

        /**
         * Unlike Heading, a Note always has non-null text and title.
         */
        data class Note(
            override val id: String,
            val text: String,
            val title: String,
            val links: List<Link> = listOf(),
            val styles: List<Text2.TextStyle> = listOf(),
            override val tags: List<Tag> = listOf(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Component()

        /**
         * Node is also a ContentHolder, and content defaults to ComponentContent.None, so a node
         * built without content still satisfies that interface.
         */
        data class Node(
            override val id: String,
            val components: List<Component>,
            val header: GroupCardSection?,
            val footer: GroupCardSection?,
            val prismContentConfiguration: PrismContentConfiguration,
            val backgroundColorId: String? = null,
            override val tags: List<Tag> = listOf(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
            override val content: ComponentContent = ComponentContent.None,
        ) : Component(), ComponentContent.ContentHolder

        /**
         * AdaptiveCardBody is an interface, not a Component subclass, so a when over Component
         * never has to handle it.
         */
        interface AdaptiveCardBody : ComponentContent.ContentHolder {

            val elements: Map<String, String?>
            val actions: List<Action>
            val attributes: Attributes
            override val context: Map<String, String>
        }
    }
}
