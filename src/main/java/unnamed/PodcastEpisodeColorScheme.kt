/*
 * Holds the four colors one podcast episode entry is drawn with, and gives the class value
 * semantics by hand: two schemes are equal, hash alike and print alike when all four colors match.
 */
package unnamed

import androidx.compose.ui.graphics.Color

public class PodcastEpisodeColorScheme(
  public val title: Color,
  public val text: Color,
  public val expandCollapseTextColor: Color,
  public val currentlyPlayingIcon: Color,
) {
  /**
   * The same instance returns at once; otherwise every color must match by value, and any other
   * type, including null, is unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PodcastEpisodeColorScheme) return false

    if (title != other.title) return false
    if (text != other.text) return false
    if (expandCollapseTextColor != other.expandCollapseTextColor) return false
    if (currentlyPlayingIcon != other.currentlyPlayingIcon) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + expandCollapseTextColor.hashCode()
    result = 31 * result + currentlyPlayingIcon.hashCode()
    return result
  }

  public override fun toString(): String =
    "AbcPodcastEpisodeComponentColorScheme(" +
      "title=$title, " +
      "text=$text, " +
      "expandCollapseTextColor=$expandCollapseTextColor, " +
      "currentlyPlayingIcon=$currentlyPlayingIcon)"
}
