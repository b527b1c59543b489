/*
 * Renders a follow/unfollow button for an interest tag and turns taps into follow or unfollow
 * actions. InterestTagButtonContent asks createButtonState, which may delegate to
 * resolveButtonState, for the ItemState to draw and a flag saying whether the tag is followed.
 * That flag drives the selected semantics and the localized state description. It also sets the
 * button's visual state and tells dispatchClick which link to send.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import java.util.Locale
import kotlin.Pair

@Composable
fun InterestTagButtonContent(
  modifier: Modifier,
  resourcesHolder: ValueHolder,
  onAction: (ComponentAction) -> Unit,
  feedLead: FeedLead,
  content: VideoContent,
  theme: InterestTagTheme,
  addIcon: Int = DrawableIds2.icon_add,
  checkIcon: Int = DrawableIds2.icon_check,
  colors: CuentoTransitionButtonColor = CuentoApplicationThemeAccessor.colorScheme.transitionButtonColors,
) {
  val addVector = ImageVector.vectorResource(id = addIcon)
  val checkVector = ImageVector.vectorResource(id = checkIcon)

  // An unchecked cast: content whose component is not an InterestTag throws ClassCastException
  // here.
  val interestName = (content.component as InterestTag).label()
  val bodyStyle = theme.typography().bodyStyle()
  // The add icon goes into the unselected state and the check icon into the selected one.
  val (buttonState, isFollowingTag) =
    createButtonState(
      feedLead,
      interestName,
      addVector,
      checkVector,
      bodyStyle,
      theme.iconPosition(),
    )
  // Modifiers
  val mod: Modifier =
    modifier
      .semantics {
        // Screen readers hear whether the tag is followed, with the tag name inserted into the
        // spoken description.
        applySemantics(isFollowingTag, resourcesHolder, interestName, this)
      }
      .testTag("interestActionButton")

  with(theme) {
    CuentoTransitionButton(
      modifier = mod,
      contentPadding = contentPadding(),
      itemState = buttonState,
      colors = colors,
      shape = shape(),
      onClick = {
        dispatchClick(onAction, feedLead, isFollowingTag)
      },
    )
  }
}

fun applySemantics(
  isSelected: Boolean,
  resourcesHolder: ValueHolder,
  label: String,
  receiver: SemanticsPropertyReceiver,
) {
  receiver.selected = isSelected
  receiver.stateDescription =
    buildStateDescription(resourcesHolder.value as ResourceStrings, isSelected, label)
}

fun dispatchClick(
  onAction: (ComponentAction) -> Unit,
  feedLead: FeedLead,
  isFollowingTag: Boolean,
) {
  val clickUri = buildClickUri(feedLead, isFollowingTag)
  onAction(clickUri)
}

/**
 * Picks the following or not-following string, then fills its placeholders in order from texts
 * using the default locale.
 */
fun buildStateDescription(res: ResourceStrings, selected: Boolean, vararg texts: String): String {
  val labels =
    LabelPair(
      following = res.getString(StringResourceIds4.accessibility_interest_following_label),
      notFollowing =
        res.getString(StringResourceIds4.accessibility_interest_not_following_label),
    )

  return if (selected) {
    String.format(Locale.getDefault(), labels.following, *texts)
  } else {
    String.format(Locale.getDefault(), labels.notFollowing, *texts)
  }
}

fun resolveButtonState(
  followingValue: AsyncValue<*>,
  unSelectedState: ItemState.UnSelected,
  vector: ImageVector,
  styledText: StyledText,
  iconPosition: IconPosition,
): Pair<ItemState, Boolean> {
  // Only a loaded value whose BoolAttribute is exactly true selects the button. A loaded false or
  // null, or any state that is not a Value, falls back to unselected.
  return if (followingValue is AsyncValue.Value<*>) {
    val isFollowing = (followingValue.data as BoolAttribute).value
    if (isFollowing == true) {
      ItemState.Selected(ContentItem.IconText(vector, styledText, iconPosition)) to true
    } else {
      unSelectedState to false
    }
  } else {
    unSelectedState to false
  }
}

fun buildClickUri(feedLead: FeedLead, isSelected: Boolean): ComponentAction {
  // Followed tags send the unfollow link and others the follow link, so each tap requests the
  // opposite of the current state.
  val uri = if (isSelected) DeepLinks.unfollowingUri() else DeepLinks.followingUri()
  return ComponentAction(uri, feedLead)
}

fun createButtonState(
  feedLead: FeedLead,
  label: String,
  addVector: ImageVector,
  checkVector: ImageVector,
  style: TextStyle,
  iconPosition: IconPosition,
): Pair<ItemState, Boolean> {
  val styledText = StyledText(label, style)
  // The unselected state always shows the add icon. The selected state reuses the same styled text
  // and position with the check icon.
  val iconText = ContentItem.IconText(addVector, styledText, iconPosition)
  val unSelectedState = ItemState.UnSelected(iconText)
  val map = feedLead.personalization
  val followingKey = FeedLead.FollowingKey
  // With no following key the feed carries no follow status, so the button starts unselected. With
  // the key present, checkNotNull throws IllegalStateException if findEntry still yields null.
  return if (map.containsKey(followingKey)) {
    val followingValue = feedLead.findEntry<AsyncValue<*>>(followingKey)
    resolveButtonState(
      checkNotNull(followingValue),
      unSelectedState,
      checkVector,
      styledText,
      iconPosition,
    )
  } else {
    unSelectedState to false
  }
}
