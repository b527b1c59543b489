/*
 * Builds IdentityViewModel instances for a ViewModelProvider, passing the four construction values
 * through unchanged.
 */
package com.evtetec.id.android.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.telemetry.TelemetryEventKey

internal class IdentityViewModelFactory(
    private val apiEventKey: TelemetryEventKey?,
    private val launchEventKey: TelemetryEventKey?,
    private val identityOptions: IdentityOptions?,
    private val pageUrl: String
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns a new IdentityViewModel, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IdentityViewModel(
            apiEventKey = apiEventKey,
            launchEventKey = launchEventKey,
            identityOptions = identityOptions,
            pageUrl = pageUrl
        ) as T
    }
}
