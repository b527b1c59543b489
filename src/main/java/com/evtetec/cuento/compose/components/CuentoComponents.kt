package com.evtetec.cuento.compose.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A line of text in the given style and colour. */
@Composable
fun CuentoTextView(modifier: Modifier = Modifier, text: String, style: TextStyle, color: Color) {
    Text(text = text, modifier = modifier, color = color, style = style)
}

/** The indeterminate progress indicator. */
@Composable
fun CuentoCircularProgressIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier)
}
