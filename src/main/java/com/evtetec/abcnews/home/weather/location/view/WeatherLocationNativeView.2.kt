package com.evtetec.abcnews.home.weather.location.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator

@Composable
private fun LoadingIndicator() {
    // Filling all available space lets Center put the spinner in the middle of the parent rather
    // than in its corner.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CuentoCircularProgressIndicator()
    }
}
