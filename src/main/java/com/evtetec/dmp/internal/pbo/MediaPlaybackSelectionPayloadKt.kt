/*
 * Translates AuthorizationData into the types that playback selection uses: an authorization
 * category, an endpoint type, and an optional TVE auth block. Each mapping over
 * AuthorizationDataTokenType is a `when` with no else branch, so a new token type must be handled
 * in these functions before the code compiles.
 */
@file:JvmName("MediaPlaybackSelectionPayloadKt")

package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.AuthorizationType
import com.jalnovo.sdk.media.TveTokenType

/**
 * All five provider token types map to TveMvpd. Direct maps to Direct, and None maps to TveOpen.
 */
internal fun AuthorizationData.toAuthorizationType(): AuthorizationType {
    return when (source) {
        AuthorizationDataTokenType.Adobe,
        AuthorizationDataTokenType.Comcast,
        AuthorizationDataTokenType.Cox,
        AuthorizationDataTokenType.Gatekeeper,
        AuthorizationDataTokenType.OneId,
        -> AuthorizationType.TveMvpd
        AuthorizationDataTokenType.Direct -> AuthorizationType.Direct
        AuthorizationDataTokenType.None -> AuthorizationType.TveOpen
    }
}

/**
 * isTve is checked first, so non-TVE data always maps to Dtc even when hasAdobePassV2 is true.
 */
internal fun AuthorizationData.toEndpointType(): DtcTveEndpointType =
    when {
        !isTve -> DtcTveEndpointType.Dtc
        hasAdobePassV2 -> DtcTveEndpointType.DtcTve
        else -> DtcTveEndpointType.Tve
    }

/**
 * This returns null for Direct and None, leaving the payload's tveAuth null. A missing value is
 * sent as an empty-string token.
 */
internal fun AuthorizationData.toTveAuth(): TveAuth? =
    source.toTveTokenType()?.let {
        TveAuth(
            tokenType = it,
            token = value ?: "",
            resource = resource,
            mvpd = mvpd,
            accessToken = accessToken,
            deviceIdentifier = deviceIdentifier,
            deviceInfo = deviceInfo,
            adobeEcid = adobeEcid,
        )
    }

internal fun AuthorizationDataTokenType.toTveTokenType(): TveTokenType? =
    when (this) {
        AuthorizationDataTokenType.Adobe -> TveTokenType.ADOBE
        AuthorizationDataTokenType.Comcast -> TveTokenType.COMCAST
        AuthorizationDataTokenType.Cox -> TveTokenType.COX
        AuthorizationDataTokenType.Gatekeeper -> TveTokenType.GATEKEEPER
        AuthorizationDataTokenType.OneId -> TveTokenType.ONEID
        AuthorizationDataTokenType.Direct -> null
        AuthorizationDataTokenType.None -> null
    }
