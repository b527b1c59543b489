/*
 * Renders a follow or following button for an election race tag on a feed item and routes its
 * clicks. The composable reads the follow state from the item's personalization map, then picks
 * the label and icon from it. It wraps them as selected or unselected content and adds selection
 * semantics and a test tag. On click, the action controller receives either the action from
 * buildClickUri or, when notifications are off, an action carrying a notification-settings deep
 * link with dialog texts.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.unit.dp

/**
 * The icon is placed after the text by END alignment. The inner content is the same in both cases;
 * isFollowing only chooses the Selected or UnSelected wrapper.
 */
fun buildButtonContent(
    isFollowing: Boolean,
    text: String,
    icon: ImageVector,
    textStyle: TextStyle,
): ItemState {
    val styledText = StyledText(text = text, style = textStyle)
    val iconText = ContentItem.IconText(icon = icon, text = styledText, iconAlignment = IconAlignment.END)
    return if (isFollowing) ItemState.Selected(iconText) else ItemState.UnSelected(iconText)
}

fun applySemantics(
    isFollowing: Boolean,
    resources: ValueHolder<ResourceStrings>,
    text: String,
    semanticsScope: SemanticsPropertyReceiver,
) {
    // The selected flag and the state description both come from the same follow flag, so the
    // reported state matches the chosen wrapper. The visible label is passed as the content
    // description.
    semanticsScope.selected = isFollowing
    semanticsScope.stateDescription = buildStateDescription(
        resources = resources.value,
        isBookmarked = isFollowing,
        contentDescription = text,
    )
}

// Follows or unfollows directly when notifications are enabled, otherwise asks for notification settings first.
fun dispatchClick(
    notificationPermissionChecker: ValueHolder<NotificationPermissionChecker>,
    actionController: (ComponentAction) -> Unit,
    componentData: FeedLead,
    isFollowing: Boolean,
    resources: ValueHolder<ResourceStrings>,
    uriProvider: UriProvider,
) {
    if (notificationPermissionChecker.value.areNotificationsEnabled()) {
        // The current state is passed on unchanged, and buildClickUri turns it into the action
        // that is sent.
        actionController(buildClickUri(feedLead = componentData, isFollowing = isFollowing))
    } else {
        actionController(
            notificationSettingsAction(
                componentData = componentData,
                resources = resources.value,
                uriProvider = uriProvider,
            ),
        )
    }
}

// A present interest tag key must carry a value.
fun isFollowingInterestTag(componentData: FeedLead): Boolean {
    // A missing key counts as not following. A present key whose value is null makes
    // requireNotNull throw IllegalArgumentException instead of returning false.
    val key = InterestTag
    if (componentData.personalization.containsKey(key)) {
        val value = requireNotNull(componentData.personalizationValue(key))
        return isFollowing(value)
    }
    return false
}

fun isFollowing(value: PersonalizationData.Value): Boolean {
    // Any value other than an Interest reads as not following, even when it is stored under the
    // interest key.
    if (value is PersonalizationData.Value.Interest) {
        return value.data.isFollowing
    }
    return false
}

fun notificationSettingsAction(
    componentData: FeedLead,
    resources: ResourceStrings,
    uriProvider: UriProvider,
): ComponentAction {
    // The app name is the format argument for both the message and the dialog title.
    val title = resources.getString(StringResourceIds.app_name)
    val message = resources.getFormattedString(StringResourceIds.notifications_settings_message, title)
    val notificationSettingsTitle = resources.getFormattedString(
        StringResourceIds.notifications_settings_title,
        title,
    )
    val notificationSettingsConfirmationButton = resources.getString(StringResourceIds.notifications_settings_confirmation_button)
    val notificationSettingsDismissButton = resources.getString(StringResourceIds.notifications_settings_dismiss_button)

    // The five strings become deep-link parameters named message, title, buttonText, dismissText
    // and actionUri. The last one is the provider's URI turned into a string.
    val uri = DeepLinks.notificationSettings().appendParams(
        mapOf("message" to message,
            "title" to notificationSettingsTitle,
            "buttonText" to notificationSettingsConfirmationButton,
            "dismissText" to notificationSettingsDismissButton,
            "actionUri" to uriProvider.uri.toString()),
    )

    // The factory pairs the settings deep link with the feed item, so the action stays tied to
    // this component.
    return ActionFactory.create(
        componentData,
        uri,
    )
}

@Composable
fun ElectionInterestTagButton(
    resources: ValueHolder<ResourceStrings>,
    actionController: (ComponentAction) -> Unit,
    componentData: FeedLead,
    componentRestriction: DimensionConstraint,
    notificationPermissionChecker: ValueHolder<NotificationPermissionChecker>,
    uriProvider: UriProvider,
) {
    // The state is read again on each recomposition. The click lambda captures this value, so a
    // click acts on the state currently shown.
    val isFollowing = isFollowingInterestTag(componentData)

    val (text, icon) = if (isFollowing) {
        resources.value.getString(StringResourceIds.following_race) to ImageVector.vectorResource(DrawableResourceIds.icon_check_rounded)
    } else {
        resources.value.getString(StringResourceIds.follow_race) to ImageVector.vectorResource(DrawableResourceIds.icon_add_rounded)
    }

    val theme = AppTheme.theme
    val buttonContent = buildButtonContent(
        isFollowing = isFollowing,
        text = text,
        icon = icon,
        textStyle = theme.tokens.typography.buttonText,
    )

    // The width is clamped to the component's minimum and maximum, while the height comes from the
    // theme's button token.
    val buttonModifier = Modifier
        .widthIn(
            min = componentRestriction.minimum,
            max = componentRestriction.maximum,
        )
        .height(AppTheme.theme.tokens.buttonHeight)
        .semantics {
            applySemantics(
                isFollowing = isFollowing,
                resources = resources,
                text = text,
                semanticsScope = this,
            )
        }
        .testTag("ELECTION_INTEREST_TAG")

    // The content padding is 8 dp on the sides and 4 dp above and below.
    CuentoTransitionButton(
        modifier = buttonModifier,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        contentItem = buttonContent,
        backgroundColor = AppTheme.colors.transitionButtonColor,
        buttonShape = AppTheme.theme.tokens.buttonShape,
        onClick = {
            dispatchClick(
                notificationPermissionChecker = notificationPermissionChecker,
                actionController = actionController,
                componentData = componentData,
                isFollowing = isFollowing,
                resources = resources,
                uriProvider = uriProvider,
            )
        },
    )
}
