package com.jalvivik.nve.player.mel

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalvivik.nve.player.j4rs.json.InsertionUrlInfoJson
import com.jalvivik.nve.player.j4rs.json.StreamSessionInfoJson
import com.jalvivik.nve.player.mel.adapter.MediaXSeekResult
import org.astonbitecode.j4rs.api.Instance
import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils.createInstance
import org.joda.time.DateTime
import com.evtetec.dmp.sgai.amp.SeekResult as AdEngineSeekResult
import unnamed.Logger
import com.evtetec.dmp.sgai.amp.InterstitialController as PlaybackEventBus
import com.evtetec.dmp.sgai.amp.SeekCause as PlaybackSeekType
import com.evtetec.dmp.sgai.amp.PlaybackSession as Player
import unnamed.Recipe
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult as ScrubResult
import com.evtetec.dmp.sgai.amp.StreamSessionInfo

/**
 * Forwards player session callbacks to native MEL, tagging each call with uniqueId, and clamps
 * negative offsets to 0 before they cross.
 */
class MediaXPlaybackSessionListener(
    private val uniqueId: String,
    private val interstitialController: PlaybackEventBus
) : Player.Listener {

    /**
     * These fields are shared by every listener instance, so only one pending session can be held
     * at a time, and a later store overwrites an earlier one.
     */
    companion object {
        private var uniqueId: String? = null
        private var insertion: InsertionUrlInfo? = null
        private var recipe: Recipe? = null
        private var sessionInfo: StreamSessionInfo? = null

        @JvmStatic
        external fun nSeekRequested(
            uniqueId: Instance<String>,
            from: Instance<Long>,
            to: Instance<Long>,
            cause: Instance<PlaybackSeekType>,
        ): Instance<MediaXSeekResult>

        @JvmStatic
        external fun nScrubbing(uniqueId: String, start: Long, target: Long): String

        @JvmStatic
        external fun nSignalProgramRollover(endingAvailId: String, startingAvailId: String)

        /**
         * This method informs MEL of a playback session that is about to be initialized,
         * using the details stored by the other overloads, and then clears them.
         */
        fun beforeStreamLoaded() {
            // Native code is only called when all four parts were stored. A partial set is dropped
            // without being sent.
            if ((uniqueId != null && insertion != null && recipe != null && sessionInfo != null)) {
                val j4uniqueId = createInstance(uniqueId!!)
                val j4insertion = createInstance(InsertionUrlInfoJson.from(insertion!!))
                val j4recipe = createInstance(recipe!!)
                val j4sessionInfo = createInstance(StreamSessionInfoJson.from(sessionInfo!!))
                val result = nBeforeStreamLoaded(j4uniqueId, j4insertion, j4recipe, j4sessionInfo)
                Logger.debug("Before stream load result: $result")
            }
            // Clearing runs whether or not the native call happened, so each stored set reaches
            // native code at most once.
            uniqueId = null
            recipe = null
            insertion = null
            sessionInfo = null
        }

        /**
         * Stores the details of a playback session that is about to be initialized,
         * to be passed to MEL by [beforeStreamLoaded].
         *
         * @param uniqueId The unique id of the playback session
         * @param insertion The insertion url info for the playback session
         * @param recipe The recipe for the playback session
         * @param sessionInfo The session info for the playback session
         */
        fun beforeStreamLoaded(
            uniqueId: String,
            insertion: InsertionUrlInfo,
            recipe: Recipe,
            sessionInfo: StreamSessionInfo
        ) {
            this.uniqueId = uniqueId
            this.insertion = insertion
            this.recipe = recipe
            this.sessionInfo = sessionInfo
        }

        /**
         * Stores the details of a playback session that is about to be initialized,
         * to be passed to MEL by [beforeStreamLoaded].
         *
         * @param uniqueId The unique id of the playback session
         * @param insertion The insertion url info for the playback session
         * @param recipe The recipe for the playback session
         * @param playbackSessionId The playback session id for the playback session
         */
        fun beforeStreamLoaded(
            uniqueId: String,
            insertion: InsertionUrlInfo,
            recipe: Recipe,
            playbackSessionId: String
        ) {
            // Builds session info from the id alone, with no serialized package start info.
            this.beforeStreamLoaded(
                uniqueId = uniqueId,
                insertion = insertion,
                recipe = recipe,
                sessionInfo = StreamSessionInfoJson(
                    playbackSessionId = playbackSessionId,
                    initialAvailId = ""
                )
            )
        }

        @JvmStatic
        external fun nBeforeStreamLoaded(
            uniqueId: Instance<String>,
            insertion: Instance<InsertionUrlInfo>,
            recipe: Instance<Recipe>,
            sessionInfo: Instance<StreamSessionInfo>,
        ): Instance<String>
    }

    override fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: Recipe,
        sessionInfo: StreamSessionInfo
    ) {
        // This only stores the details. Nothing reaches native code until the no-argument
        // beforeStreamLoaded runs.
        Companion.beforeStreamLoaded(uniqueId, insertion, recipe, sessionInfo)
    }

    override fun scrubbing(rawFrom: Long, rawTo: Long): ScrubResult? {
        // A null result means the raw value is kept. For example, rawFrom -500 is sent as 0, while
        // rawFrom 1200 is sent as 1200.
        val from = if (rawFrom < 0L) {
            Logger.warn("scrubbing() clamping bad offset - from: $rawFrom")
            0L
        } else null
        val to = if (rawTo < 0L) {
            Logger.warn("scrubbing() clamping bad offset - to: $rawTo")
            0L
        } else null

        val programId = nScrubbing(
            uniqueId = uniqueId,
            start = from ?: rawFrom,
            target = to ?: rawTo
        )
        // an empty id stands for no result
        if (programId.isNotEmpty()) {
            // Takes the first break session and the first interstitial session whose id matches.
            // Either can be null when nothing matches.
            return ScrubResult(
                interstitialController.breakSessions.find {
                    it.breakData.id == programId
                },
                interstitialController.interstitialSessions.find {
                    it.interstitial.id == programId
                }
            )
        }
        // No program matched the scrub.
        return null

    }

    override fun seekRequested(
        rawFrom: Long, rawTo: Long, cause: PlaybackSeekType
    ): AdEngineSeekResult {
        val from = if (rawFrom < 0L) {
            Logger.warn("seekRequested() clamping bad offset - from: $rawFrom")
            0L
        } else null
        val to = if (rawTo < 0L) {
            Logger.warn("seekRequested() clamping bad offset - to: $rawTo")
            0L
        } else null

        // The native result comes back wrapped and is unwrapped before being converted to the
        // player's seek result.
        val result: MediaXSeekResult = nSeekRequested(
            uniqueId = createInstance(uniqueId),
            from = createInstance(from ?: rawFrom),
            to = createInstance(to ?: rawTo),
            cause = createInstance(cause)
        ).getOrDeserializeJavaObject()

        return result.into()
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        // Both avail ids are passed as given. This call does not carry uniqueId.
        nSignalProgramRollover(
            endingAvailId = endingAvailId,
            startingAvailId = startingAvailId
        )
    }

    // The Listener's other callbacks: the native ad engine hears playback through the player.
    override fun playbackStateChanged(playbackSessionState: PlaybackSessionState) {}
    override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) {}
    override fun positionChanged(position: Long) {}
    override fun clickThrough() {}
    override fun start(positionMs: Long) {}
    override fun streamPrepared() {}
    override fun streamReady() {}
}
