/*
 * Supplies fixed composable lambdas that the entity layout uses as default renderers for cards,
 * titles and toggled content. They sit as vals inside nested objects, so each lambda is built once
 * and the same instance is shared by every caller. Only the title lambda reads EntityLayoutTheme,
 * taking its typography and color from the header title settings.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardEvent

internal object ComposableSingletons {
    object EntityLayoutModuleKt {
        /**
         * Both arguments are ignored, so a card given to this renderer draws nothing.
         */
        val cardLambda: @Composable (CardData<*>, (CardEvent) -> Unit) -> Unit =
            { _: CardData<*>, _: (CardEvent) -> Unit -> }
        val titleLambda: @Composable (String) -> Unit = { title ->
            val typography = EntityLayoutTheme.typography().header().title()

            Text(
                text = if (typography.isUppercase()) {
                    // When the theme's title typography asks for uppercase, Kotlin's
                    // locale-invariant uppercase() is used, so "Scores" shows as "SCORES".
                    title.uppercase()
                } else {
                    title
                },
                modifier = Modifier.fillMaxWidth(),
                color = EntityLayoutTheme.colors().header().title(),
                textAlign = TextAlign.Center,
                style = typography.textStyle()
            )
        }
        /**
         * The Boolean argument is ignored and the content is always composed, so nothing is ever
         * hidden.
         */
        val toggleContentLambda: @Composable (Boolean, @Composable () -> Unit) -> Unit =
            { _: Boolean, content: @Composable () -> Unit -> content() }
    }
}
