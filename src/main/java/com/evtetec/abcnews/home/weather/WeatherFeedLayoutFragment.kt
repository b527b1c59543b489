/*
 * Builds the weather feed page fragment through layoutFragment, using a single-id layout, an
 * optional focused component and "Weather".
 */
package com.evtetec.abcnews.home.weather

import com.evtetec.cuento.entity.layout.LayoutParameters
import com.evtetec.cuento.entity.layout.layoutFragment

fun createWeatherFeedLayoutFragment(id: String, focusedComponentId: String?): WeatherFeedPageFragment =
    layoutFragment(
        LayoutParameters.Single(id),
        focusedComponentId,
        "Weather"
    ) { WeatherFeedPageFragment() }
