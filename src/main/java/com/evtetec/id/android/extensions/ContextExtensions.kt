/*
 * Reads string resources in a chosen language without changing the caller's locale. Each function
 * maps the code through LocalizationHelper, copies the current configuration with that locale set,
 * and reads strings from a context built from the copy.
 */
package com.evtetec.id.android.extensions

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

fun Context.fromResource(stringResourceId: Int, languageCode: String): String {
    val localeTag = LocalizationHelper.mapToCompatibleLanguageTag(languageCode)
    val locale = Locale.forLanguageTag(localeTag)
    val configuration = resources.configuration
    // The copy keeps every other configuration setting, so only the locale differs.
    val overrideConfiguration = Configuration(configuration)
    overrideConfiguration.setLocale(locale)
    val contextWithLanguage = this.createConfigurationContext(overrideConfiguration)
    return contextWithLanguage.getString(stringResourceId)
}

fun Context.fromResources(resourceIds: List<Int>, languageCode: String): List<String> {
    val localeTag = LocalizationHelper.mapToCompatibleLanguageTag(languageCode)
    val locale = Locale.forLanguageTag(localeTag)
    val configuration = resources.configuration
    val overrideConfiguration = Configuration(configuration)
    overrideConfiguration.setLocale(locale)
    val contextWithLanguage = this.createConfigurationContext(overrideConfiguration)
    // One language context serves the whole list, and the strings come back in input order.
    return resourceIds.map { id ->
        contextWithLanguage.getString(id)
    }
}
