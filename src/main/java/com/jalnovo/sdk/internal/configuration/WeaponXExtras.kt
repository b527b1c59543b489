/*
 * Service extras holding one flag, sdkExperimentationDisabled, which defaults to true.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WeaponXExtras(
    val sdkExperimentationDisabled: Boolean = true
) : ServiceExtras
