/*
 * Pairs a client definition with service extras, each defaulting to an empty instance, and exposes
 * the service name plus three operation names as string constants.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DvrServiceConfiguration(
    override val client: DvrServiceClientDefinition = DvrServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    companion object {
        const val SERVICE_NAME = "dvr"

        const val CREATE_ONE_TIME_RECORDING_PREFERENCE = "createOneTimeRecordingPreference"
        const val DELETE_RECORDINGS = "deleteRecordings"
        const val DELETE_RECORDINGS_BATCH = "deleteRecordingsBatch"
    }
}
