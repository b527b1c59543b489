/*
 * Immutable adaptive-card element model that adds a title and a liveActivity string to the shared
 * id, tags, context, updates and content fields.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
data class LiveActivityToggleComponent constructor(
  override val id: String,
  override val tags: List<String> = emptyList(),
  override val context: Map<String, Any> = emptyMap(),
  override val updates: FastcastMessage? = null,
  val title: String,
  val liveActivity: String,
  override val content: ComponentContent,
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder
