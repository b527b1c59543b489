/*
 * Holds a card section's texts, images, badge, logo placement, actions, tags and id, with
 * equality, hash and string forms built from all nine properties.
 */
package unnamed

class GroupCardSection2(
  val actions: Actions2?,
  val primaryText: String?,
  val secondaryText: String?,
  val thumbnail: ImageModel?,
  val logo: ImageModel?,
  val icon: AvailabilityBadge2?,
  val logoPlacement: LogoAlignment?,
  val tags: List<String>? = null,
  val id: String = ""
) {

  /**
   * Two sections are equal only when each property matches by its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GroupCardSection2) return false

    if (actions != other.actions) return false
    if (primaryText != other.primaryText) return false
    if (secondaryText != other.secondaryText) return false
    if (thumbnail != other.thumbnail) return false
    if (logo != other.logo) return false
    if (icon != other.icon) return false
    if (logoPlacement != other.logoPlacement) return false
    if (tags != other.tags) return false
    if (id != other.id) return false

    return true
  }

  /**
   * Nullable properties hash to 0 when null, and each step multiplies the result by 31, so equal
   * sections get equal hashes.
   */
  override fun hashCode(): Int {
    var result = actions.hashCode()
    result = 31 * result + primaryText.hashCode()
    result = 31 * result + secondaryText.hashCode()
    result = 31 * result + thumbnail.hashCode()
    result = 31 * result + logo.hashCode()
    result = 31 * result + icon.hashCode()
    result = 31 * result + logoPlacement.hashCode()
    result = 31 * result + tags.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "GroupCardSection(" +
      "actions=$actions, " +
      "primaryText=$primaryText, " +
      "secondaryText=$secondaryText, " +
      "thumbnail=$thumbnail, " +
      "logo=$logo, " +
      "icon=$icon, " +
      "logoPlacement=$logoPlacement, " +
      "tags=$tags, " +
      "id=$id" +
      ")"
  }
}
