/*
 * Each event is immutable. updateEvent returns a copy that merges one more error or note into it,
 * and toTelemetryEventMap renames the fields for the telemetry service and drops nulls.
 * throttleLevel also defaults from requestStatusText. These derived defaults are evaluated only
 * when the event is constructed. copy passes the current values, so a copy that changes
 * disneyIdTelemetryStartTimestamp, countryCode, deviceAdId, data or requestStatusText leaves
 * timestamp, detectedCountry, deviceId, browser and throttleLevel as they were. A null category
 * never takes over.
 */
package com.evtetec.id.android.telemetry

import androidx.annotation.Keep
import com.evtetec.id.android.error.TelemetryErrorCategory

/**
 * One telemetry event as stored until it is sent. The values known when the event starts are
 * given under their report names; [timestamp], [detectedCountry], [deviceId] and [browser] start
 * from them and are filled in later if they were missing.
 */
@Keep
internal data class TelemetryEvent(
    val eventId: String,
    val actionName: String,
    val conversationId: String,
    val transactionId: String,
    val data: String? = null,
    val anonymousSWID: Boolean = true,
    val apiKey: String? = null,
    val countryCode: String? = null,
    val deviceAdId: String? = null,
    val errorCategory: String? = null,
    val errorCode: String? = null,
    val errorDescription: String? = null,
    val disneyIdTelemetryStartTimestamp: String? = null,
    val disneyIdTelemetryEndTimestamp: String? = null,
    val mobileDeviceModel: String? = null,
    val mobileLaunchID: String? = null,
    val mobileOSVersion: String? = null,
    val networkConnectionType: String? = null,
    val olympusApplicationVersionId: String? = null,
    val sdkInstallId: String? = null,
    val sdkVersion: String? = null,
    val serviceSwid: String? = null,
    val requestStatusText: String? = null,
    val disneyIdSourceTransactionId: String? = null,
    val rconOptionsReportedJSONString: String? = null,
    val partnerContext: String? = null,
    val partnerSource: String? = null,
    val timestamp: String? = disneyIdTelemetryStartTimestamp,
    val detectedCountry: String? = countryCode,
    val deviceId: String? = deviceAdId,
    val browser: String? = data,
    val throttleLevel: String? = requestStatusText,
    val eventCompleted: Boolean = false,
    val durationMs: String? = null,
    val endDateTime: String? = null,
) {
    /**
     * Adds an error or a note. The more severe category wins, with its code; notes are joined
     * with commas.
     */
    fun updateEvent(category: String?, code: String?, info: String? = null): TelemetryEvent {
        // A lower severityOfError value counts as more severe here. With no stored category, any
        // non-null category is taken. A category of equal severity keeps the stored one.
        val replace = category != null && (errorCategory == null ||
            TelemetryErrorCategory.severityOfError(category) < TelemetryErrorCategory.severityOfError(errorCategory))
        // Notes add up: a stored "timeout" plus info "retry" gives "timeout,retry". When both are
        // null the result is null, not an empty string.
        val description = listOfNotNull(errorDescription, info).joinToString(",").ifEmpty { null }
        // When the category is replaced, the new code wins unless it is null. Otherwise the new
        // code only fills an empty errorCode. Example: the stored code is "A" and a less severe
        // category arrives with code "B", so the code stays "A". If the stored code is null and
        // the category is null, code "C" is kept.
        return copy(
            errorCategory = if (replace) category else errorCategory,
            errorCode = if (replace || errorCode == null) code ?: errorCode else errorCode,
            errorDescription = description
        )
    }

    /**
     * The fields as the telemetry service names them; absent values are left out.
     */
    fun toTelemetryEventMap(): Map<String, String> = listOf(
        "eventId" to eventId,
        "actionName" to actionName,
        "conversationId" to conversationId,
        "transactionId" to transactionId,
        "sourceTransactionId" to disneyIdSourceTransactionId,
        "browser" to browser,
        "anonymousSwid" to anonymousSWID.toString(),
        "apiKey" to apiKey,
        "detectedCountry" to detectedCountry,
        "deviceId" to deviceId,
        "errorCategory" to errorCategory,
        "errorCode" to errorCode,
        "errorDescription" to errorDescription,
        "startTimestamp" to timestamp,
        "endTimestamp" to endDateTime,
        "durationMs" to durationMs,
        "mobileDeviceModel" to mobileDeviceModel,
        "mobileLaunchId" to mobileLaunchID,
        "mobileOsVersion" to mobileOSVersion,
        "networkConnectionType" to networkConnectionType,
        "applicationVersionId" to olympusApplicationVersionId,
        "sdkInstallId" to sdkInstallId,
        "sdkVersion" to sdkVersion,
        "swid" to serviceSwid,
        "throttleLevel" to throttleLevel,
        "reportingOptions" to rconOptionsReportedJSONString,
        "partnerContext" to partnerContext,
        "partnerSource" to partnerSource,
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
