/*
 * Builds an update prompt screen in Compose: a Scaffold whose scrollable body shows a logo,
 * divider and title, with a bottom card holding a download button and a skip or close action.
 * UpdateScreen owns one boolean state and passes its setter down through MainContent, CardButtons,
 * UpdateButtons and SkipButton to onSkipClick. When that setter gets true, UpdateScreen recomposes
 * and draws LoadingBox over everything. Both updateInfo and callbacks may be null, so each action
 * checks before acting and the skip label falls back to its default text.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The bottom bar has a fixed 139dp height and passes the content's skipAction down as the onSkip
 * handler, so the caller supplies the skip behaviour through UpdateContent.
 */
@Composable
fun CardButtons(updateInfo: UpdateInfo?, callbacks: UpdateCallbacks?, content: UpdateContent, onCheckedChange: (Boolean) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth() // Occupy all of the allowed width for the device
            .height(139.dp),
        shape = RectangleShape, // Rectangle shape
        colors = CardDefaults.cardColors(containerColor = colors().surfaces().background),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp,
        ),
        content = {
            UpdateButtons(updateInfo, callbacks, content.skipAction, onCheckedChange)
        }
    )
}

/**
 * Both buttons are centred in the card's 139dp height; onSkip and onCheckedChange go only to the
 * skip path, and the download path never touches the overlay state.
 */
@Composable
fun UpdateButtons(updateInfo: UpdateInfo?, callbacks: UpdateCallbacks?, onSkip: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    Column(
        Modifier
            .fillMaxSize(), // Take all the allowed space
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DownloadButton(updateInfo, callbacks)
        Spacer(modifier = Modifier.height(16.dp)) // Separate elements with this space
        SkipButton(updateInfo, callbacks, onSkip, onCheckedChange)
    }
}

@Composable
fun DownloadButton(updateInfo: UpdateInfo?, callbacks: UpdateCallbacks?) {
    // A click does nothing when updateInfo is null, when its downloadUrl is empty (for example
    // ""), or when callbacks is null; only a non-empty URL reaches onDownload.
    Button(
        onClick = {
            updateInfo?.let { updateInfo ->
                if (updateInfo.downloadUrl.isNotEmpty()) {
                    callbacks?.onDownload(updateInfo.downloadUrl)
                }
            }
        },
        modifier = Modifier
            .width(331.dp)
            .testTag("download"),
        shape = RectangleShape, // Rectangle shape
        colors = ButtonDefaults.buttonColors(containerColor = colors().primaryColor()), // Button Color from Theme
        contentPadding = PaddingValues(10.dp),
        content = { ButtonShapes.download.label() },
    )
}

@Composable
fun SkipButton(updateInfo: UpdateInfo?, callbacks: UpdateCallbacks?, onSkip: () -> Unit, onCheckedChange: (Boolean) -> Unit) {
    // Remembering the interaction source keeps the same instance across recompositions; passing
    // null as the indication below means a tap on the skip row shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        Modifier
            .width(88.dp)
            .clickable(interactionSource, null) {
                onSkipClick(updateInfo, onSkip, onCheckedChange, callbacks)
            }
            .testTag("rowSkipAction"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SkipButtonText(updateInfo)
    }
}

// A suggested update is skipped in place (showing the loading overlay); the callbacks are told in every case
fun onSkipClick(updateInfo: UpdateInfo?, onSkip: () -> Unit, onCheckedChange: (Boolean) -> Unit, callbacks: UpdateCallbacks?) {
    // Any other type, including a null updateInfo, skips both calls, so no overlay appears. For a
    // suggested update the overlay flag is set before onSkip runs.
    if (updateInfo?.type == UpdateType.SUGGESTED) {
        onCheckedChange(true)
        onSkip()
    }
    // This runs even for a mandatory update, where the label reads close_app instead of skip; with
    // null callbacks nothing further happens.
    callbacks?.onSkipped()
}

@Composable
fun SkipButtonText(updateInfo: UpdateInfo?) {
    Text(
        text = skipText(updateInfo),
        modifier = Modifier.testTag("skipText"),
        color = colors().primaryColor(),
        style = typography().labelStyle()
    )
}

/**
 * Only MANDATORY selects close_app; SUGGESTED, any other type and a null updateInfo all fall
 * through to the skip string.
 */
@Composable
fun skipText(updateInfo: UpdateInfo?): String {
    val str = when (updateInfo?.type) {
        UpdateType.MANDATORY -> stringResource(StringIds3.close_app)
        else -> stringResource(StringIds3.skip)
    }
    return str
}

@Composable
fun UpdateScreen(updateInfo: UpdateInfo?, callbacks: UpdateCallbacks?, content: UpdateContent) {
    // Suscrito al mutable state
    val isChecked = remember { mutableStateOf(false) }
    // Within this file this setter is only ever called with true, so once the overlay appears
    // nothing here clears it while the screen stays in composition.
    val onCheckedChange: (Boolean) -> Unit = { isChecked.value = it }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        MainContent(updateInfo, callbacks, content, onCheckedChange)
        // Box draws its children in order, so LoadingBox, composed after MainContent, is drawn on
        // top and fills the whole screen, bottom card included.
        if (isChecked.value) {
            LoadingBox()
        }
    }
}

@Composable
fun LoadingBox() {
    // The overlay is a half-transparent gray layer with a centred spinner and has no click handler
    // of its own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray.copy(alpha = 0.5f)) // Semi-transparent background
            .testTag("Loading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Show loading animation
        CircularProgressIndicator()
    }
}

@Composable
fun MainContent(updateInfo: UpdateInfo?, callbacks: UpdateCallbacks?, content: UpdateContent, onCheckedChange: (Boolean) -> Unit) {
    // The Scaffold measures the bottom bar first and hands its height to the body as
    // paddingValues, so the scrolling body does not run under the button card.
    Scaffold(
        bottomBar = {
            CardButtons(updateInfo, callbacks, content, onCheckedChange) // Buttons at the bottom
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize() // Occupy all the screen by default
                    .padding(paddingValues) // Apply the Scaffold's inner padding
                    .background(colors().backgroundColor()) // Set the color for the background
                    .verticalScroll(rememberScrollState()), // Scroll if its necessary
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LogoContent(content)
            }
        }
    )
}

/**
 * The 282dp width bounds the logo, divider and title; the divider's inset in Logo is measured
 * against this width.
 */
@Composable
fun LogoContent(content: UpdateContent) {
    // Column to host the logo
    Column(
        modifier = Modifier
            .width(282.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Logo(content.logoRes)
    }
}

@Composable
fun Logo(@DrawableRes imageRes: Int) {
    // Only the 80dp height is fixed; FillHeight scales the image to that height and lets its width
    // follow the image's aspect ratio.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier
            .height(80.dp) // We only take care of the vertical size
            .testTag("logo"),
        // Fill height keeping the aspect ratio
        contentScale = ContentScale.FillHeight
    )
    Spacer(modifier = Modifier.height(20.dp)) // Separation after logo

    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 99.dp),
        thickness = 1.dp,
        color = colors().dividerColor()
    )

    Spacer(modifier = Modifier.height(30.dp)) // Separation after divider
    // The title is centred text from update_content, so it wraps within the 282dp column when it
    // is long.
    Text(
        modifier = Modifier.testTag("title"),
        text = stringResource(StringIds3.update_content),
        style = typography().headlineStyle(),
        textAlign = TextAlign.Center,
        color = colors().surfaces().onBackground
    )
}
