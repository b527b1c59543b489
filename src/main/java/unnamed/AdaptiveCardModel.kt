package unnamed

import android.net.Uri
import unnamed.ComponentAction.Action

/**
 * Because the class is sealed, every subtype is known at compile time, and a when over Element2
 * can be exhaustive without an else branch. Its element subclasses: Element2 (Byline, Body, Button,
 * Badge, AdaptivePodcastCard, Title, SegmentedControl, Placeholder, Photo, PullQuote
 * and Stack, plus the CardData interface).
 */
sealed class AdaptiveCardModel {
    /**
     * Every data class below overrides id as a constructor property. Each hand-written equals
     * method below compares id first. No code here checks that ids are unique or non-empty.
     */
    abstract val id: String
    /**
     * tags is declared as List<*> so that subclasses can narrow it. Every data class below
     * overrides it as List<String>, which a read-only val may do because List is covariant. Code
     * holding only an AdaptiveCardModel sees the elements as Any?.
     */
    abstract val tags: List<*>
    /**
     * updates is nullable. Most subclasses default it to null. Body2, Heading2, Image2 and several
     * other elements take it without a default, so their callers must pass it explicitly, null
     * included.
     */
    abstract val updates: FastcastMessage?
    abstract val context: Map<*, *>

    // Concrete model class of this card, falling back to the runtime class.
    val modelClass: Class<out AdaptiveCardModel>
      get() = when (this) {
        is GroupItem.Condensed -> GroupItem.Condensed::class.java
        is GroupItem.Enhanced -> GroupItem.Enhanced::class.java
        is GroupItem.Group -> GroupItem.Group::class.java
        is GroupItem.GroupPlaceholder -> GroupItem.GroupPlaceholder::class.java
        is GroupItem.GroupPlaceholder.ErrorGroup -> GroupItem.GroupPlaceholder.ErrorGroup::class.java
        is GroupItem.Placeholder2 -> GroupItem.Placeholder2::class.java
        else -> this::class.java
      }

    // The model's name as ContentUtilsKt.findStateName reads it: its model class's simple name.
    val name: String get() = modelClass.simpleName

    /**
     * GroupItem's subclasses are Condensed, Enhanced, RegularCard, Group, GroupPlaceholder,
     * ErrorGroup and Placeholder2. ErrorGroup is declared inside GroupPlaceholder but extends
     * GroupItem directly, so an ErrorGroup is not a GroupPlaceholder and an `is GroupPlaceholder`
     * check never matches it. Every subclass is a final data class, so modelClass and
     * standardLevel give the runtime class for each one. That includes RegularCard, which reaches
     * modelClass's else branch.
     */
    sealed class GroupItem : AdaptiveCardModel() {
      /** The card level the catalog files this card under: each level is a final class of its own. */
      val standardLevel: Class<out GroupItem> get() = javaClass

      /**
       * Condensed is the smallest leaf card. Its text, availability, type, detail tags, tap
       * target, media badge and style are all required. Only tags, context and updates have
       * defaults: an empty list, an empty map and null. The generated data-class equality compares
       * all eleven properties.
       */
      data class Condensed(
        override val id: String,
        val primaryText: String,
        val availabilityIndicator: String,
        val type: ContentType2,
        val detailTags: List<String>,
        val tapAction: Uri,
        val mediaBadge: MediaBadge,
        val cardStyle: CardStyle,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
      ) : GroupItem()

      /**
       * sticky has a default, but required parameters follow it (autoplay through secondaryText).
       * A caller that leaves sticky out must therefore pass every later argument by name, while a
       * positional call must give sticky explicitly. stateBadge's default expression runs on each
       * construction, so each instance built without one gets its own StateBadge().
       */
      data class Enhanced(
        override val id: String,
        val primaryText: String,
        val availabilityIndicator: String,
        val type: ContentType2,
        val detailTags: List<String>,
        val tapAction: Uri,
        val mediaBadge: MediaBadge,
        val cardStyle: CardStyle,
        val thumbnail: ImageModel?,
        val metadataTags: List<NamedTag>,
        val displayProgress: Boolean,
        val purchaseBadge: Boolean,
        val titleLogoUrl: String,
        val availabilityBadge: AvailabilityBadge2?,
        val action: Actions2?,
        val exclusive: Boolean,
        val deviceAspectRatio: DisplayStyle,
        val premium: Boolean,
        val inlineInteractive: Boolean,
        val inlinePlayable: Boolean,
        val tapToPlayInline: Boolean,
        val sticky: Boolean = false,
        val autoplay: Boolean,
        val overflowMenu: Boolean,
        val continueReading: Boolean,
        val followButton: Boolean,
        val secondaryText: String,
        val contentId: String? = null,
        val durationBadge: DurationBadge? = null,
        val galleryBadge: GalleryBadge? = null,
        val stateBadge: StateBadge = StateBadge(),
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
      ) : GroupItem()

      /**
       * RegularCard holds Enhanced's fields minus secondaryText and contentId, but its Boolean
       * parameters come in another order. Here overflowMenu, continueReading and followButton come
       * before inlinePlayable, autoplay and tapToPlayInline. Copying values positionally from one
       * class to the other would put each flag into a different field, so named arguments are the
       * safe way to convert. Unlike in Enhanced, everything after sticky here has a default.
       */
      data class RegularCard(
        override val id: String,
        val primaryText: String,
        val availabilityIndicator: String,
        val type: ContentType2,
        val detailTags: List<String>,
        val tapAction: Uri,
        val mediaBadge: MediaBadge,
        val cardStyle: CardStyle,
        val thumbnail: ImageModel?,
        val metadataTags: List<NamedTag>,
        val displayProgress: Boolean,
        val purchaseBadge: Boolean,
        val titleLogoUrl: String,
        val availabilityBadge: AvailabilityBadge2?,
        val action: Actions2?,
        val exclusive: Boolean,
        val deviceAspectRatio: DisplayStyle,
        val premium: Boolean,
        val inlineInteractive: Boolean,
        val overflowMenu: Boolean,
        val continueReading: Boolean,
        val followButton: Boolean,
        val inlinePlayable: Boolean,
        val autoplay: Boolean,
        val tapToPlayInline: Boolean,
        val sticky: Boolean = false,
        val durationBadge: DurationBadge? = null,
        val galleryBadge: GalleryBadge? = null,
        val stateBadge: StateBadge = StateBadge(),
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
      ) : GroupItem()

      /** A group whose cards are loaded. */
      data class Group(
        override val id: String,
        val cards: List<GroupItem>,
        val header: GroupCardSection2?,
        val footer: GroupCardSection2?,
        val prismConfig: PrismContentConfiguration,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
      ) : GroupItem()

      /** A group whose cards are still to be fetched from url. */
      data class GroupPlaceholder(
        override val id: String,
        val prismConfig: PrismContentConfiguration,
        val header: GroupCardSection2?,
        val footer: GroupCardSection2?,
        val url: String,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
      ) : GroupItem() {

        /** The group whose cards could not be fetched. */
        data class ErrorGroup(
          override val id: String,
          val prismConfig: PrismContentConfiguration,
          val header: GroupCardSection2?,
          val footer: GroupCardSection2?,
          override val tags: List<String> = emptyList(),
          override val context: Map<String, String> = emptyMap(),
          override val updates: FastcastMessage? = null,
        ) : GroupItem()
      }

      /** A card standing in for content that is still loading. */
      data class Placeholder2(
        override val id: String,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
      ) : GroupItem()
    }

 /**
 * Base [Element2] class.
 *
 */
sealed class Element2 : AdaptiveCardModel() {

    /**
     * Interface implemented by card [Element2] items.
     *
     */
    interface CardData : ContentHolder {
        /**
         * elements holds embedded models keyed by string. Map equality ignores insertion order, so
         * two cards with the same entries compare equal whatever order they were added in.
         */
        val elements: Map<String, EmbeddedModel>
        /**
         * actions is a list of ComponentAction.Action, which comes in through the import. List
         * equality is ordered, so the same actions in another order make a card unequal.
         */
        val actions: List<Action>

        /**
         * The attributes data for this card.
         *
         */
        val attributes: Attributes

        /**
         * The context data for this card.
         *
         */
        val context: Map<String, String>
    }


    /**
     * Base of the feed's component details: the detail a StandardLead carries for a module the
     * component feed maps (video, article list, shop embed, weather, ...).
     */
    abstract class BaseComponent : Element2()

    /**
     * Byline [Element2] module.
     */
    data class Byline2(
        override val id: String,
        override val content: ComponentContent,
        val contributions: List<UserContribution>,
        val override: String = "",
        val detailsTag: List<DetailTag2>? = emptyList(),
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null
    ) : Element2(), ContentHolder {
        /**
         * This hand-written equals replaces the generated one but keeps its rule. It checks
         * identity first, then the type, then all eight constructor properties in declaration
         * order, returning false at the first one that differs. It must stay in step with
         * hashCode: a property added to one but not the other breaks HashMap and HashSet lookups
         * of bylines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The `!is Byline2` check also rejects null, so equals(null) returns false without
            // touching any property.
            if (other !is Byline2) return false

            if (id != other.id) return false
            if (content != other.content) return false
            if (contributions != other.contributions) return false
            if (override != other.override) return false
            // detailsTag is nullable, and Kotlin's != is null-safe. A null detailsTag equals
            // another null, but it is not equal to an empty list, which is the constructor
            // default.
            if (detailsTag != other.detailsTag) return false
            if (tags != other.tags) return false
            if (context != other.context) return false
            if (updates != other.updates) return false

            return true
        }

        /**
         * hashCode folds the same eight properties that equals compares, in the same order, using
         * the usual 31 multiplier. Int overflow simply wraps, and the result stays deterministic.
         */
        override fun hashCode(): Int {
            // Worked example: with id hash 5 and content hash 2, the second step gives 31 * 5 + 2
            // = 157. That value is then multiplied by 31 again before contributions is added.
            var result = id.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + contributions.hashCode()
            result = 31 * result + override.hashCode()
            // detailsTag here and updates further down are nullable. The call resolves to Kotlin's
            // Any?.hashCode(), which returns 0 for null, so this matches the `?: 0` form the other
            // classes use.
            result = 31 * result + detailsTag.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + context.hashCode()
            result = 31 * result + updates.hashCode()
            return result
        }

        /**
         * The printed prefix is "Byline", not the class name "Byline2". Log text and
         * modelClass.simpleName therefore differ for this class.
         */
        override fun toString(): String {
            return "Byline(id=$id, content=$content, contributions=$contributions, override=$override, detailsTag=$detailsTag, tags=$tags, context=$context, updates=$updates)"
        }
    }

    /**
     * Body [Element2] module.
     *
     * The container that has a text and other related elements.
     */
    data class Body2(
        override val id: String,
        val text: String?,
        val behaviors: List<Body2.Marker>,
        val links: List<BodyLink2>,
        val styles: List<BodyTextStyle2>,
        override val tags: List<String>,
        override val context: Map<String, String>,
        override val updates: FastcastMessage?,
        ) : Element2() {
        /**
         * Body2's equals follows the same pattern over its eight properties. The nullable text and
         * updates are compared with null-safe !=, so two Body2 instances with null text can still
         * be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Body2) return false

            if (id != other.id) return false
            if (text != other.text) return false
            if (behaviors != other.behaviors) return false
            if (links != other.links) return false
            if (styles != other.styles) return false
            if (tags != other.tags) return false
            if (context != other.context) return false
            if (updates != other.updates) return false

            return true
        }

        /**
         * text and updates fold in as 0 when they are null. For example, with text null, the
         * second step is 31 * id.hashCode() + 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + behaviors.hashCode()
            result = 31 * result + links.hashCode()
            result = 31 * result + styles.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + context.hashCode()
            result = 31 * result + (updates?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed prefix is "Body", without the 2 in the class name.
         */
        override fun toString(): String {
            return "Body(id=$id, text=$text, behaviors=$behaviors, links=$links, styles=$styles, tags=$tags, context=$context, updates=$updates)"
        }

        /**
         * Empty marker interface nested in [Body2].
         */
        interface Marker
    }

    //button component
    data class ButtonComponent2(
        override val id: String,
        override val tags: List<String> = emptyList(),
        val button: CardButton2,
        val accessibilityTitle: String?,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
        val alignment: Alignment,
        val aspectRatio: AspectRatio? = null
    ) : Element2() {

        /**
         * Besides equals, note the constructor order here: tags has a default, yet button,
         * accessibilityTitle and alignment come after it and are required. Positional calls must
         * therefore pass tags, and named calls may skip it. equals compares all eight properties,
         * including aspectRatio. A button built without a ratio (null) never equals one with a
         * ratio set.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonComponent2) return false

            if (id != other.id) return false
            if (tags != other.tags) return false
            if (button != other.button) return false
            if (accessibilityTitle != other.accessibilityTitle) return false
            if (context != other.context) return false
            if (updates != other.updates) return false
            if (alignment != other.alignment) return false
            if (aspectRatio != other.aspectRatio) return false

            return true
        }

        /**
         * hashCode folds the same eight properties as equals. The nullable accessibilityTitle,
         * updates and aspectRatio each contribute 0 when they are null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + button.hashCode()
            result = 31 * result + (accessibilityTitle?.hashCode() ?: 0)
            result = 31 * result + context.hashCode()
            result = 31 * result + (updates?.hashCode() ?: 0)
            result = 31 * result + alignment.hashCode()
            result = 31 * result + (aspectRatio?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed prefix is "ButtonComponent", without the trailing 2.
         */
        override fun toString(): String {
            return "ButtonComponent(id=$id, tags=$tags, button=$button, accessibilityTitle=$accessibilityTitle, context=$context, updates=$updates, alignment=$alignment, aspectRatio=$aspectRatio)"
        }
    }

    //badge component
    data class BadgeComponent2(

        override val id: String,
        override val tags: List<String> = emptyList(),
        val badge: Icon2,
        val accessibilityTitle: String?,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null
    ) : Element2() {

        /**
         * BadgeComponent2's equals compares its six properties in declaration order.
         * accessibilityTitle and updates may be null on both sides and still match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BadgeComponent2) return false

            if (id != other.id) return false
            if (tags != other.tags) return false
            if (badge != other.badge) return false
            if (accessibilityTitle != other.accessibilityTitle) return false
            if (context != other.context) return false
            if (updates != other.updates) return false

            return true
        }

        /**
         * hashCode covers the same six properties as equals, so equal badges always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + badge.hashCode()
            result = 31 * result + (accessibilityTitle?.hashCode() ?: 0)
            result = 31 * result + context.hashCode()
            result = 31 * result + (updates?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed prefix is "BadgeComponent", without the trailing 2.
         */
        override fun toString(): String {
            return "BadgeComponent(id=$id, tags=$tags, badge=$badge, accessibilityTitle=$accessibilityTitle, context=$context, updates=$updates)"
        }
    }

    /**
     * An [Element2] representing a Podcast AdaptiveCard.
     *
     */
    data class AdaptivePodcastCard2(
        override val id: String,
        override val elements: Map<String, EmbeddedModel>,
        override val attributes: Attributes,
        override val content: ComponentContent,
        override val actions: List<Action>,
        override val tags: List<String>,
        override val context: Map<String, String>,
        override val updates: FastcastMessage?
    ) : Element2(), CardData, ContentHolder {
        /**
         * AdaptivePodcastCard2's equals compares eight properties. elements, attributes and
         * content are compared through their own equals methods, so the result is structural only
         * as far as EmbeddedModel, Attributes and ComponentContent define equality that way.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdaptivePodcastCard2) return false

            if (id != other.id) return false
            if (elements != other.elements) return false
            if (attributes != other.attributes) return false
            if (content != other.content) return false
            if (actions != other.actions) return false
            if (tags != other.tags) return false
            if (context != other.context) return false
            if (updates != other.updates) return false

            return true
        }

        /**
         * updates is the only nullable property here, and it folds in as 0 when it is null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + elements.hashCode()
            result = 31 * result + attributes.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + actions.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + context.hashCode()
            result = 31 * result + (updates?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed prefix is "AdaptivePodcastCard", without the trailing 2.
         */
        override fun toString(): String {
            return "AdaptivePodcastCard(id=$id, elements=$elements, attributes=$attributes, content=$content, actions=$actions, tags=$tags, context=$context, updates=$updates)"
        }
    }



    /** A card of the adaptive-card module: its embedded elements by key, attributes, content and actions. */
    data class AdaptiveCard2(
        override val id: String,
        override val elements: Map<String, EmbeddedModel>,
        override val attributes: Attributes,
        override val content: ComponentContent,
        override val actions: List<Action>,
        override val tags: List<String>,
        override val context: Map<String, String>,
        override val updates: FastcastMessage?,
    ) : Element2(), CardData, ContentHolder

    /** A vertical video of the feed: its embedded elements by key, attributes, content and actions. */
    data class VerticalVideo2(
        override val id: String,
        val elements: Map<String, EmbeddedModel>,
        val attributes: Attributes?,
        override val content: ComponentContent,
        val actions: List<Action> = emptyList(),
        override val tags: List<String>,
        override val context: Map<String, String>,
        override val updates: FastcastMessage?,
    ) : Element2(), ContentHolder

    /** The card shown after the last vertical video, in the adaptive card's form. */
    data class VerticalVideoEndCard2(
        override val id: String,
        override val elements: Map<String, EmbeddedModel>,
        override val attributes: Attributes,
        override val content: ComponentContent,
        override val actions: List<Action>,
        override val tags: List<String>,
        override val context: Map<String, String>,
        override val updates: FastcastMessage?,
    ) : Element2(), CardData, ContentHolder

    /** A node of the feed: its children laid out by the prism configuration, with header and footer banners. */
    data class ClusterContainer(
        override val id: String,
        val children: List<FeedLead>,
        val header: GroupCardSection2?,
        val footer: GroupCardSection2?,
        val prismConfig: PrismContentConfiguration,
        val title: String? = null,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
        override val content: ComponentContent = ComponentContent.ImageSourceNone,
    ) : Element2(), ContentHolder {
        /**
         * header() returns the same value as the header property. The property's JVM getter is
         * named getHeader(), so this function does not clash with it.
         */
        fun header(): GroupCardSection2? = header
    }

    /** A carousel: its children paged side by side at one item width, the pages beside the current one scaled. */
    data class ItemDescriptor(
        override val id: String,
        val children: List<FeedLead>,
        val itemWidth: PrismItemWidth,
        val peripheralScale: PeripheralScale,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
    ) : Element2()

    /** A list node: its children as numbered, bulleted, icon or plain items under a title. */
    data class StackedContainer(
        override val id: String,
        val listStyle: ListStyle,
        val children: List<FeedLead>,
        val title: String?,
        val images: List<ImageModel> = emptyList(),
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2() {
        /**
         * Declaration order fixes each value's ordinal: NUMBER is 0, BULLET 1, ICON 2 and NONE 3.
         * Reordering the values changes ordinal() and compareTo for any code that relies on them.
         */
        enum class ListStyle { NUMBER, BULLET, ICON, NONE }
    }

    /** An inline web view showing HTML or a URL. */
    data class WebView2(
        override val id: String,
        val content: WebContent,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2() {
        /** The web view's size: fixed dimensions or an aspect ratio. */
        sealed interface SizeConfiguration {
            /**
             * Size2 sizes the web view from fixed dimensions.
             */
            data class Size2(val dimensions: Dimensions) : SizeConfiguration
            /**
             * Ratio sizes the web view from an aspect ratio. SizeConfiguration is sealed, so a
             * `when` over it is exhaustive with just these two branches.
             */
            data class Ratio(val aspectRatio: AspectRatio) : SizeConfiguration
        }

        /** What the web view loads: HTML against a base URL, or a URL. */
        sealed interface WebContent {
            /**
             * Every WebContent variant carries its own size. Sizing can therefore be read from the
             * content without first checking whether it is Html or Url.
             */
            val size: SizeConfiguration

            /**
             * baseUrl is nullable, and html is held as the string given.
             */
            data class Html(val html: String, val baseUrl: String?, override val size: SizeConfiguration) : WebContent
            /**
             * url is held as a plain string; nothing here parses or validates it.
             */
            data class Url(val url: String, override val size: SizeConfiguration) : WebContent
        }
    }

    /**
     * Heading2's text and alignment are nullable, and alignment is typed PopupPosition. context
     * defaults to an empty map, but updates and alignment have no defaults, so callers must pass
     * them, null allowed.
     */
    data class Heading2(
        override val id: String,
        val text: String?,
        val style: TextStyle2,
        val links: List<LinkRange>,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
        val alignment: PopupPosition?,
    ) : Element2()

    /**
     * Image2's image, destination and contentDescription are all nullable. The constructor
     * therefore accepts an image with no tap target and no description.
     */
    data class Image2(
        override val id: String,
        val image: ImageModel?,
        override val tags: List<String>,
        val destination: Uri?,
        val contentDescription: String?,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2()

    /**
     * Note2's title and text are required, non-null strings. links and styles carry range and
     * styling data alongside them.
     */
    data class Note2(
        override val id: String,
        val title: String,
        val text: String,
        val links: List<LinkRange>,
        val styles: List<StylingInfo>,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2()

    /**
     * DekComponent2 holds a single non-null text. Only context has a default, so updates must be
     * passed.
     */
    data class DekComponent2(
        override val id: String,
        val text: String,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2()

    /** A date of the content: which date (published, updated, ...), shown absolute or relative, in a pattern. */
    data class DateComponent2(
        override val id: String,
        override val content: ComponentContent,
        val kind: DateKind,
        val semantics: DateSemantics,
        val format: DatePattern?,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2(), ContentHolder

    data class CaptionComponent2(
        override val id: String,
        val text: String?,
        val links: List<LinkRange>,
        val styles: List<StylingInfo>,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2()

    /** A flow: its children one after another. */
    data class FlowComponent2(
        override val id: String,
        val children: List<FeedLead>,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
        override val content: ComponentContent,
    ) : Element2(), ContentHolder

    /** An empty module: the message it shows in place of content. */
    data class EmptyComponent2(
        override val id: String,
        val message: String?,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null,
    ) : Element2()

    /** An ad slot: the provider, the ad unit and its targeting, and the label shown over the ad. */
    data class AdSlotCard(
        override val id: String,
        val adProvider: String,
        val adUnit: String?,
        val targeting: Map<String, Any?>?,
        val label: String,
        override val tags: List<String>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage?,
    ) : Element2()


        /**
         * Title2 needs only id and text; subtitle is null by default.
         */
        data class Title2(
            override val id: String,
            val text: String,
            val subtitle: String? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element2()

        /**
         * actions is required even though it comes after the defaulted tags, so a positional call
         * must pass tags as well.
         */
        data class SegmentedControl(override val id: String,
                                    override val tags: List<String> = emptyList(),
                                    val actions: List<Action>,
                                    override val context: Map<String, String> = emptyMap(),
                                    override val updates: FastcastMessage? = null,
        ) : Element2()

        /**
         * This Element2.Placeholder2 is a different class from GroupItem.Placeholder2, but both
         * have the simple name "Placeholder2". The name property therefore returns the same string
         * for the two. Inside this class, Placeholder2.Source refers to the nested interface
         * below.
         */
        data class Placeholder2(
            override val id: String,
            val header: GroupCardSection2?,
            val source: Placeholder2.Source,
            val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element2() {
            // Source is sealed with one implementation, so a `when` over it is exhaustive with a
            // single UrlSource branch. Adding another kind of source makes such when-expressions
            // fail to compile until they handle it.
            sealed interface Source {
                /**
                 * The url is a plain string; nothing here checks its form.
                 */
                data class UrlSource(val url: String) : Source
            }
        }


        /**
         * Photo2 satisfies ContentHolder through its content property, and aspectRatio has no
         * default.
         */
        data class Photo2(
            override val id: String,
            override val content: ComponentContent,
            val aspectRatio: AspectRatio,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) :
            Element2(), ContentHolder
        /**
         * Every text field of PullQuote2 is non-null. attributionImageUrl is required even though
         * it follows the defaulted tags, so positional calls must pass tags.
         */
        data class PullQuote2(
            override val id: String,
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String> = emptyList(),
            val attributionImageUrl: String,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element2()

        /**
         * A carousel: for each child component, in order, the leads it maps to; its items' width,
         * the scaling of the side items, its actions, and its tags (the carousel's behaviours).
         */
        data class Carousel2(
            override val id: String,
            val cards: List<Sequence<*>>,
            val itemWidth: PrismItemWidth,
            val peripheralScale: PeripheralScale,
            val actions: List<Actions2>,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : Element2()

        /**
         * stack is required even though it follows the defaulted tags. Named arguments let a
         * caller leave tags, context and updates at their defaults.
         */
        data class Stack2(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val stack: StackContent,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) :
            Element2()
    }
}
