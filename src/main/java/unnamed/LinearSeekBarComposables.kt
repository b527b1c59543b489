/*
 * Draws a static seek bar row from a LinearSeekBarSkin: a track with a thumb pinned to its end,
 * followed by a live badge. LinearSeekBar reads the shapes, colors and text style from the skin
 * and hands them to LinearSlider and LiveIndicator. None of these composables hold state or take a
 * position, so the thumb never moves.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LinearSeekBar(skin: LinearSeekBarSkin, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the slider whatever width the live indicator leaves, so the badge keeps
        // its natural size at the end of the row.
        LinearSlider(
            barShape = skin.sliderBarShape,
            backgroundColor = skin.sliderBackgroundColor,
            thumbShape = skin.sliderThumbShape,
            modifier = Modifier.weight(1f)
        )
        LiveIndicator(style = skin.liveTextStyle, color = skin.liveTextColor)
    }
}

@Composable
fun LinearSlider(
    barShape: Shape, backgroundColor: Color, thumbShape: Shape, modifier: Modifier
) {
    Box(modifier) {
        // The outer Box's height comes from the 20dp thumb, so this 4dp track, aligned
        // CenterStart, sits on its centerline. clip runs before background, so the color fills
        // only the bar shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .align(Alignment.CenterStart)
                .clip(barShape)
                .background(backgroundColor)
        )
        // Thumb, fixed at the end of the track
        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .width(20.dp)
                .height(20.dp)
                .clip(thumbShape)
                .background(backgroundColor)
        )
    }
}

/**
 * Shows the live drawable and then the live label. textAlign defaults to Start, so only callers
 * that need another alignment pass it.
 */
@Composable
fun LiveIndicator(
    style: TextStyle,
    color: Color,
    textAlign: TextAlign = TextAlign.Start
) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.live_indicator_compose),
            contentDescription = stringResource(R.string.live),
            modifier = Modifier.size(dimensionResource(id = R.dimen.live_indicator_size))
        )
        // The same string resource serves as the image's content description and, uppercased
        // without regard to locale, as the visible label.
        val label = stringResource(R.string.live).uppercase()
        Text(
            text = label,
            modifier = Modifier.padding(4.dp),
            color = color,
            textAlign = textAlign,
            style = style
        )
    }
}
