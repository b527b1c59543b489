package unnamed

import android.net.Uri

sealed class CardModel {
  abstract val id: String

  /**
   * Subclasses may narrow this to Map<String, String>, because Map is covariant in its value type;
   * the base type allows null values.
   */
  abstract val context: Map<String, String?>

  /**
   * Both GroupItem subclasses default this to null, so a card has no updates unless one is passed.
   */
  abstract val updates: FastcastMessage?

  abstract val tags: List<String>

  // Concrete model class of this card, falling back to the runtime class.
  val modelClass: Class<out CardModel>
    get() = when (this) {
      is GroupItem.Condensed -> GroupItem.Condensed::class.java
      is GroupItem.GroupF -> GroupItem.GroupF::class.java
      is GroupItem.Enhanced -> GroupItem.Enhanced::class.java
      is GroupItem.Group -> GroupItem.Group::class.java
      is GroupItem.GroupPlaceholder -> GroupItem.GroupPlaceholder::class.java
      is GroupItem.GroupPlaceholder.ErrorGroup -> GroupItem.GroupPlaceholder.ErrorGroup::class.java
      is GroupItem.Placeholder2 -> GroupItem.Placeholder2::class.java
      else -> this::class.java
    }

  /**
   * Sealed, so every subclass must be declared in this module and package.
   */
  sealed class GroupItem : CardModel() {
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
     * Only sticky, contentId, the three badge fields, tags, context and updates have defaults;
     * every other flag must be passed explicitly. As a data class, equals covers all fields.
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
      val availabilityBadge: AvailabilityBadge?,
      val action: Actions2?,
      val exclusive: Boolean,
      val deviceAspectRatio: AspectRatio,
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
  }
}
