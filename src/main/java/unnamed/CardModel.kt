/*
 * A sealed hierarchy of card data models that every card and component in the feed shares. Each
 * model exposes an id, a context map, optional updates and a tag list. The two branches,
 * CardContent and Component, nest recursively: Group holds further CardModels, and Node, ListNode,
 * Flow and Carousel hold child components. Because the classes are sealed, a `when` over them can
 * be exhaustive without an else branch.
 */
package unnamed

import android.net.Uri

/**
 * Root type. Subclasses may override the four members below with narrower types, for example
 * non-null context values.
 */
sealed class CardModel {
  abstract val id: String

  /**
   * Values may be null at this level. Component subclasses narrow this to non-null Any or String
   * values.
   */
  abstract val context: Map<String, Any?>

  /**
   * Nullable. Every subclass shown defaults it to null.
   */
  abstract val updates: FastcastMessage?

  abstract val tags: List<String>

  sealed class CardContent : CardModel() {
    // Cards is typed as CardModel, so a group can hold components, placeholders or other groups to
    // any depth.
    data class Group(
        override val id: String,
        val cards: List<CardModel>,
        val header: GroupCardSection2?,
        val footer: GroupCardSection2?,
        val prismContentConfiguration: PrismConfiguration,
        override val tags: List<Tag> = listOf(),
        override val context: Map<String, Any?> = mapOf(),
        override val updates: ComponentUpdates? = null,
    ) : CardContent()

    // Keeps the group's header, footer and configuration alongside a url, so the group's frame can
    // be kept while its cards are absent.
    data class GroupPlaceholder constructor(
        override val id: String,
        val prismContentConfiguration: PrismConfiguration,
        val header: GroupCardSection2?,
        val footer: GroupCardSection2?,
        val url: String,
        override val tags: List<Tag> = listOf(),
        override val context: Map<String, Any?> = mapOf(),
        override val updates: ComponentUpdates? = null,
        override val content: ComponentContent,
    ) : CardContent(), CardMarker {

      /**
       * Nested inside GroupPlaceholder but extends CardContent directly. It repeats the
       * placeholder's fields except url and content.
       */
      data class Error(
          override val id: String,
          val prismContentConfiguration: PrismConfiguration,
          val header: GroupCardSection2?,
          val footer: GroupCardSection2?,
          override val tags: List<Tag> = listOf(),
          override val context: Map<String, Any?> = mapOf(),
          override val updates: ComponentUpdates? = null,
      ) : CardContent()
    }

    // Carries only the base fields, with no header, footer or configuration.
    data class Placeholder constructor(
        override val id: String,
        override val tags: List<Tag> = listOf(),
        override val context: Map<String, Any?> = mapOf(),
        override val updates: ComponentUpdates? = null,
    ) : CardContent()
  }

  /**
   * Re-declares the inherited members as abstract so that subclasses must supply them, and narrows
   * updates to ComponentUpdates?.
   */
  sealed class Component : CardModel() {
    abstract override val id: String
    abstract override val tags: List<String>
    abstract override val context: Map<String, Any?>
    abstract override val updates: ComponentUpdates?

    /** Common body fields shared by card components. */
    sealed interface AdaptiveCardBody : CardMarker {
      // Element content looked up by string key.
      val elements: Map<String, ElementContent>
      val attributes: Attributes?
      val actions: List<ComponentAction>
      // Unlike CardModel.context, values here cannot be null.
      val context: Map<String, Any>
    }

    /**
     * Holds several alternative component payloads plus the id of the default one. No selection
     * logic lives in this class.
     */
    data class Variant(
      override val id: String,
      val defaultVariantId: String,
      val components: List<Conditional>,
      override val tags: List<String> = emptyList(),
      override val context: Map<String, Any> = emptyMap(),
      override val updates: ComponentUpdates? = null,
    ) : Component() {
      /**
       * Pairs one alternative's payload with the condition attached to it; the id is what
       * defaultVariantId can refer to.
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
       * A web view shows either a remote URL or inline HTML resolved against baseUrl. Each form
       * carries its own sizing.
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
       * Size is given either as an aspect ratio or as fixed dimensions, never both.
       */
      sealed class SizeConfiguration {
        data class Ratio(val ratio: AspectRatio2) : SizeConfiguration()
        data class Size(val size: Dimensions) : SizeConfiguration()
      }
    }

    // Component variants that sit under the shared Component base: caption, carousel, date,
    // dek, empty and flow components, plus the abstract base component.
    public abstract class BaseComponent : Component()
    /**
     * Text is nullable, so a caption may consist only of links and styles.
     */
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
     * Children are restricted to BaseComponent subclasses, not any Component.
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

    /**
     * Also implements ContentComponent, so it carries a CardContent in addition to its date type,
     * semantics and optional format.
     */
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

    /**
     * Plain required text with no links or styles.
     */
    public data class Dek(
      override val id: String,
      public val text: String,
      override val tags: List<String> = listOf(),
      override val context: Map<String, String> = mapOf(),
      override val updates: ComponentUpdates? = null,
    ) : Component()

    /**
     * Holds only a title string beside the base fields.
     */
    public data class Empty(
      override val id: String,
      public val title: String,
      override val tags: List<String> = listOf(),
      override val context: Map<String, String> = mapOf(),
      override val updates: ComponentUpdates? = null,
    ) : Component()

    /**
     * Like Carousel, children must be BaseComponent. It also carries CardContent through
     * ContentComponent.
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
     * The components are the list items and icons is a separate list. ListNode overrides updates
     * as FastcastMessage? and defaults it to null.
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

      /**
       * NONE shows items without markers, while ICON pairs naturally with the icons list.
       */
      enum class ListStyle {
        NONE, BULLET, NUMBER, ICON
      }
    }

    /**
     * With no arguments beyond id and text, level is Headline, links are empty and alignment is
     * null.
     */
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

    /**
     * TapAction and caption are optional, so a bare image needs only an id and an ImageModel.
     */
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
     * Both text and title are required; styles use the TextStyle type nested in Text2.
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
     * Content defaults to ComponentContent.None, so a Node built without content still satisfies
     * ContentHolder.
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
  }
}
