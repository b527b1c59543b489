/*
 * Holds composable lambdas as fields of one object, so the weather location screen's top bar and
 * search preview reuse the same lambda instances. The top app bar is built by nesting these
 * fields: topAppBar takes centeredTitle and backButton, and backButton wraps emptyBackIcon.
 */
package com.evtetec.abcnews.home.weather.location.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.core.CoreStrings
import com.evtetec.abcnews.home.weather.location.view.compose.WeatherLocationSearchView

/**
 * The opt-in is needed because CenterAlignedTopAppBar is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletons {
	// Renders the given content unchanged; the flag is ignored.
	val passThroughContent: @Composable (Boolean?, @Composable () -> Unit) -> Unit = { _, content ->
		content()
	}

	/**
	 * The test tag lets UI tests find this title.
	 */
	val topBarTitle: @Composable () -> Unit = {
		Text(stringResource(CoreStrings.weatherTitle), modifier = Modifier.testTag("weatherTopBarTitle"))
	}

	/**
	 * The content description comes from a string resource, so screen readers announce the button.
	 */
	val backIcon: @Composable () -> Unit = {
		Icon(Icons.Filled.ArrowBack, stringResource(CoreStrings.backDescription))
	}

	val centeredTitle: @Composable () -> Unit = {
		Text(stringResource(CoreStrings.weatherTitle), textAlign = TextAlign.Center)
	}

	/**
	 * The same arrow as backIcon, but without the string resource lookup.
	 */
	val emptyBackIcon: @Composable () -> Unit = {
		Icon(Icons.Filled.ArrowBack, "")
	}

	/**
	 * onClick is a no-op, so tapping this button does nothing.
	 */
	val backButton: @Composable () -> Unit = {
		IconButton(onClick = {}, content = emptyBackIcon)
	}

	/**
	 * Places the back button as the navigation icon, beside the centered title.
	 */
	val topAppBar: @Composable () -> Unit = {
		CenterAlignedTopAppBar(title = centeredTitle, navigationIcon = backButton)
	}

	// Search view with empty query, location and results and no-op callbacks.
	val searchPreviewContent: @Composable (PaddingValues) -> Unit = { padding ->
		WeatherLocationSearchView(
			"",
			WeatherLocation("", ""),
			emptyList(),
			Modifier.padding(padding),
			{},
			{},
			{}
		)
	}
}
