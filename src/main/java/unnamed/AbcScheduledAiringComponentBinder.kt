/*
 * Renders a scheduled-airing lead as one row: a fixed-size, shaped time box followed by the title,
 * vertically centered and spaced by the theme's contentSpacing. Bind casts the lead's detail to
 * Content.ScheduledAiring and passes its time and title to the two private composables. Each
 * composable reads scheduledAiringStyle and scheduledAiringColors from AppTheme, so sizes, shapes,
 * text styles and colors all come from the theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class AbcScheduledAiringComponentBinder : ComponentBinder {

    @Composable
    override fun FeedLead.Bind() {
        // The cast throws ClassCastException if detail holds any other type, so this binder must
        // only be bound to scheduled-airing content.
        val data = detail as Content.ScheduledAiring

        with(AppTheme.styles.scheduledAiringStyle) {
            Row(horizontalArrangement = Arrangement.spacedBy(contentSpacing), verticalAlignment = Alignment.CenterVertically) {
                ScheduleTime(data.time)
                Title(data.title)
            }
        }
    }

    @Composable
    private fun ScheduleTime(time: String) {
        with(AppTheme.styles.scheduledAiringStyle) {
            val colorScheme = AppTheme.colors.scheduledAiringColors
            // Clipping comes before background, so the fill follows programTimeShape. Padding comes after
            // the fixed width and height, so it insets the text inside that box instead of
            // enlarging it.
            Box(
                modifier = Modifier
                    .clipToShape(programTimeShape)
                    .background(colorScheme.time.background)
                    .width(programTimeWidth)
                    .height(programTimeHeight)
                    .padding(containerPadding),
                contentAlignment = Alignment.Center,
            ) {
                BlogText(
                    text = time,
                    style = programTime,
                    color = colorScheme.time.text,
                )
            }
        }
    }

    @Composable
    private fun Title(title: String) {
        with(AppTheme.styles.scheduledAiringStyle) {
            val colorScheme = AppTheme.colors.scheduledAiringColors
            // Inside the with block the parameter title shadows the style's member, so this.title
            // is needed to pick the text style rather than the string.
            BlogText(
                text = title,
                style = this.title,
                color = colorScheme.title.text,
            )
        }
    }
}
