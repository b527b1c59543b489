/*
 * Decides whether an airing may be played and keeps each result in a ten-entry LRU cache keyed by
 * airing id. getPlaybackRights first asks getCachedRights, which checks a stored result against
 * the airing's current avails. On a miss it calls fetchPlaybackRights, which sends the request
 * through networkCall and getAdTracking, turns the Result into Granted, Denied or Undetermined,
 * and stores it. cacheRights and insertGrantedRightsForInitialAiring write entries directly
 * without any network call. Undetermined entries are stored but getCachedRights never returns
 * them, so those airings are fetched again on every lookup.
 */
package com.evtetec.dmp.internal.programboundary

import androidx.collection.LruCache
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.pbo.PlaybackRightsCheckParams
import com.evtetec.dmp.internal.pbo.PlaybackRightsService
import com.evtetec.dmp.internal.pbo.PlaybackSelectionAdTracking
import com.evtetec.dmp.internal.util.ErrorType
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.media.PlaybackRights
import com.jalnovo.sdk.media.PlaybackRightsAiring
import com.jalnovo.sdk.media.VersionedId
import kotlinx.coroutines.withContext
import unnamed.DefaultDispatcher
import unnamed.logD
import unnamed.logE
import unnamed.logW

class PlaybackRightsCache(
    private val playbackRightsService: PlaybackRightsService,
    private val params: PlaybackRightsParams,
) {

    private companion object {
        const val MAX_CACHE_SIZE: Int = 10
        /**
         * The cause string of the error info is compared with each enum name, so a failure with
         * any of these causes is Denied whatever its status code.
         */
        val DENIED_ERROR_TYPES: Set<ErrorType> = setOf(
            ErrorType.NOT_ENTITLED,
            ErrorType.BLACKOUT,
            ErrorType.BLACKOUT_DISPUTE,
            ErrorType.ADOBE_PASS_UNAUTHORIZED,
            ErrorType.ADOBE_PASS_AUTHORIZATION_FAILED
        )
    }

    /**
     * Putting a value for an airing id that is already present replaces the old entry; past ten
     * entries the least recently used one is dropped.
     */
    private val rightsCache: LruCache<String, MediaAccessRights> = LruCache(MAX_CACHE_SIZE)

    /**
     * Fetches playback (program boundary rights) over the network and stores it
     * in the cache for future reads
     */
    private suspend fun fetchPlaybackRights(
        airing: AiringState,
        authorizationData: AuthorizationData
    ): MediaAccessRights {
        val networkResult = networkCall(airing, authorizationData)
        // Success gives Granted only when the response availId equals the id of one of the
        // airing's avails and that avail has a non-null rightsHash. Otherwise the result is
        // Undetermined with a made-up error, so it will not be served from the cache.
        val rights = if (networkResult.isSuccess) {
            val playbackRights = networkResult.getOrNull()

            // Only return Granted if the availId on PlaybackRights matches an availId of the airing
            val matchingAvail = airing.avails.find { it.id == playbackRights?.availId }

            if (matchingAvail?.rightsHash != null && playbackRights != null) {
                MediaAccessRights.Granted(
                    playbackRights = playbackRights,
                    rightsHash = matchingAvail.rightsHash
                )
            } else {
                val error =
                    IllegalStateException("availId in response doesn't match any of the airing's availIds")
                MediaAccessRights.Undetermined(
                    airing = airing,
                    errorInfo = getProgramBoundaryErrorInfo(error)
                )
            }
        } else {
            val exception = networkResult.exceptionOrNull()
                ?: IllegalStateException("unknown network request failure")

            // Failures that are not an EdgeError, such as the empty playbackId failure from
            // networkCall, get status 600 and skip the 4xx branch. For example, an EdgeError with
            // 403 is Denied, while 503 is Denied only if its cause is in DENIED_ERROR_TYPES and is
            // Undetermined otherwise.
            val edgeError = exception as? EdgeError
            // Get status code from the edge error exception, default to 600 if there is none
            val statusCode = edgeError?.statusCode ?: 600
            // All current avail hashes are kept so that getCachedRights can later tell whether the
            // airing's avails have changed since the denial.
            val rightsHashes = airing.avails.map { it.rightsHash }
            val programBoundaryErrorInfo = getProgramBoundaryErrorInfo(exception)

            when {
                // Handle 4XX status code - these are denied without retry
                statusCode in 400..499 -> {
                    logE {
                        "program-boundary request failed with http code: $statusCode, unable to retry"
                    }
                    MediaAccessRights.Denied(
                        errorInfo = programBoundaryErrorInfo,
                        rightsHashes = rightsHashes,
                    )
                }
                // Handle error causes that mean playback is denied
                DENIED_ERROR_TYPES.any { it.name == programBoundaryErrorInfo.cause } -> {
                    logE {
                        "program-boundary request failed with error code: ${programBoundaryErrorInfo.cause}, unable to retry"
                    }
                    MediaAccessRights.Denied(
                        errorInfo = programBoundaryErrorInfo,
                        rightsHashes = rightsHashes,
                    )
                }
                else -> {
                    MediaAccessRights.Undetermined(
                        airing = airing,
                        errorInfo = programBoundaryErrorInfo
                    )
                }
            }
        }
        // Every outcome is stored, Undetermined included, replacing any earlier entry for this
        // airing id.
        rightsCache.put(airing.airingId, rights)
        return rights
    }

    /**
     * The provider reads run on the IO dispatcher. A failing read is logged and replaced with
     * ERROR or a null id, so ad tracking problems never stop the rights request.
     */
    private suspend fun getAdTracking(): PlaybackSelectionAdTracking = withContext(DefaultDispatcher.IO) {
        // Calls to adIdProvider can throw
        val limitAdTrackingEnabled = try {
            params.advertisingIdProvider.limitAdTrackingEnabled
        } catch (e: Exception) {
            logW { "Failed to get limitAdTrackingEnabled" + e.stackTraceToString().orEmpty() }
            LimitAdTrackingEnabled.ERROR
        }
        val deviceAdId = try {
            params.advertisingIdProvider.id
        } catch (e: Exception) {
            logW { "Failed to get deviceAdId" + e.stackTraceToString().orEmpty() }
            null
        }

        PlaybackSelectionAdTracking(
            limitAdTrackingEnabled = limitAdTrackingEnabled,
            deviceAdId = deviceAdId,
            privacyOptOut = params.privacyOptOut,
            tcString = params.tcString,
            additionalConsent = params.additionalConsent,
            gamParameters = params.gamParameters,
            ageBand = params.ageBand?.name,
        )
    }

    private suspend fun networkCall(
        airing: AiringState,
        authorizationData: AuthorizationData
    ): Result<PlaybackRights> {
        logD { "sdkCheckPlaybackRights playbackId=${params.playbackId} airing=$airing" }

        // An empty playbackId fails before the ad tracking lookup and the service call;
        // fetchPlaybackRights then maps it to status 600.
        if (params.playbackId.isEmpty()) {
            return Result.failure(IllegalStateException("playbackId is empty"))
        }

        val playbackSelectionParams = PlaybackRightsCheckParams(
            playbackId = params.playbackId,
            playbackSessionId = params.playbackSessionId,
            adTracking = getAdTracking(),
            airing = PlaybackRightsAiring(
                airingId = airing.airingId,
                alid = airing.alid,
                avails = airing.avails.map { VersionedId(it.id, it.version) },
            ),
            authorizationData = authorizationData
        )

        return playbackRightsService.checkPlaybackRights(playbackSelectionParams)
    }

    /**
     * Nothing is checked here; getCachedRights still validates the entry against the airing when
     * it is read.
     */
    fun cacheRights(airing: AiringState, rights: MediaAccessRights) {
        rightsCache.put(airing.airingId, rights)
    }

    /**
     * Retrieves cached playback rights from LRU cache for a given airing and
     * validates if the cached rights are still valid
     */
    fun getCachedRights(airing: AiringState): MediaAccessRights? {
        val rights = rightsCache[airing.airingId] ?: return null

        return when (rights) {
            is MediaAccessRights.Granted -> {
                // A Granted entry stays valid only while some current avail has the same id and
                // the same rightsHash, so a changed hash forces a new fetch.
                if (airing.avails.any { it.id == rights.availId && it.rightsHash == rights.rightsHash }) {
                    rights
                } else {
                    null
                }
            }
            is MediaAccessRights.Denied -> {
                // A Denied entry is reused only if every current avail hash appears in the stored
                // set. With stored {a, b}, avails [a, b] keep 2 of 2 and return the denial, while
                // avails [a, c] keep 1 of 2 and return null.
                val airingRightsHashes = airing.avails.map { it.rightsHash }
                val userTierHashes =
                    airingRightsHashes.filter { it in rights.rightsHashes }

                if (userTierHashes.size == airingRightsHashes.size) {
                    rights
                } else {
                    null
                }
            }
            is MediaAccessRights.Undetermined -> {
                null
            }
        }
    }

    /**
     * Get cached playback rights if available, otherwise download them
     */
    suspend fun getPlaybackRights(
        airing: AiringState,
        authorizationData: AuthorizationData
    ): MediaAccessRights {
        // The network is reached only when there is no entry or the entry fails validation.
        return getCachedRights(airing) ?: fetchPlaybackRights(airing, authorizationData)
    }

    fun insertGrantedRightsForInitialAiring(airing: AiringState) {
        // Seeds a Granted entry without asking the service, taken from the first avail. With no
        // avails, availId and rightsHash are empty strings, and the entry never passes
        // getCachedRights because the check over an empty avail list is false.
        rightsCache.put(
            airing.airingId, MediaAccessRights.Granted(
                playbackRights = PlaybackRights(
                    availId = airing.avails.firstOrNull()?.id ?: "",
                    pccAiringId = airing.pccAiringId,
                    tracking = emptyMap()
                ),
                rightsHash = airing.avails.firstOrNull()?.rightsHash ?: "",
            )
        )
    }

    /**
     * Checks if playback rights for the given airing are already cached.
     * This won't perform network requests, just checks cache availability.
     *
     * @param airing The airing state to check rights for
     * @return true if rights are cached and valid, false otherwise
     */
    fun isPlaybackRightsCached(airing: AiringState): Boolean {
        // Uses the same validation as getCachedRights, so stale entries and Undetermined entries
        // count as not cached.
        return getCachedRights(airing) != null
    }
}
