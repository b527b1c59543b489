/*
 * Supplies a playback service whose session creation is replaced by a stub while every other
 * member forwards to a delegate. createPlaybackSession returns a new StubPlaybackSession on each
 * call and ignores both parameters. Download sessions, buffering control, the data source,
 * listener subscription and the event flow all come from the delegate built with stub(true).
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.internal.util.stub
import kotlinx.coroutines.flow.Flow
import unnamed.PlatformApi

/**
 * This class proxies through all the actual functions from a [PlaybackService]
 * and then stubs out the functions it needs to.
 */
internal class StubPlaybackService : PlaybackService {

    /**
     * Every member other than createPlaybackSession reads from or calls into this object, so its
     * behaviour decides what those members return.
     */
    private val delegate: PlaybackService = stub(true)

    override fun initialize(
        params: PlaybackService.Parameters,
    ) = delegate.initialize(params)

    /**
     * Builds a fresh session with the default Created state. Neither parameter is passed on, so
     * nothing is prepared or started here.
     */
    override fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?,
    ): PlaybackSession = StubPlaybackSession()

    override fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?,
    ): DownloadSession = delegate.createDownloadSession(creationParameters, mediaParameters)

    override fun deleteDownloadSession(
        contentId: String,
    ) = delegate.deleteDownloadSession(contentId = contentId)

    override fun renewPersistedContentKey(
        contentId: String,
    ) = delegate.renewPersistedContentKey(contentId = contentId)

    override val allDownloadSessions: List<DownloadSession>
        get() = delegate.allDownloadSessions

    override fun restoreAllDownloadSessions(): List<DownloadSession> = delegate.restoreAllDownloadSessions()

    override fun stopAllBuffering() = delegate.stopAllBuffering()

    override fun resumeAllBuffering() = delegate.resumeAllBuffering()

    override val dataSource: PlaybackServiceDataSource
        get() = delegate.dataSource

    /**
     * Sessions handed out by createPlaybackSession are not tracked in this class, so this call
     * does not reach them.
     */
    override fun release() = delegate.release()

    @PlatformApi
    override fun subscribe(listener: PlaybackServiceListener) = delegate.subscribe(listener)

    @PlatformApi
    override fun unsubscribe(listener: PlaybackServiceListener) = delegate.unsubscribe(listener)

    /**
     * Events come only from the delegate; the stub sessions created above are not wired into this
     * flow here.
     */
    override fun events(): Flow<PlaybackServiceEvent> = delegate.events()
}
