package com.evtetec.abcnews.extendedplayer

import android.os.Bundle
import android.view.SurfaceView
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import unnamed.CastViewStubs
import unnamed.IntegerIds
import unnamed.MediaPlayer2
import unnamed.MediaPlayerFactory
import unnamed.MviActivity
import unnamed.PlaybackState3
import unnamed.R
import unnamed.ViewModelHolder

/**
 * The video screen: plays the video its intent names (`ExtendedPlayerIntents`: ARGUMENT_VIDEO_ID,
 * with its title ARGUMENT_VIDEO_TITLE) and shows the player's state, with play/pause and skips back
 * and forth, and the cast button. Its injector sets [uca] (`ExtendedPlayerUcaFactory` through `ExtendedPlayerModule`),
 * whose store keeps the [Playback] across configuration changes, and [players], the app's video
 * players. The cast framework opens it too, as the expanded controls (`CastOptionsProvider`).
 */
class ExtendedPlayerActivity : MviActivity() {

    lateinit var uca: ViewModelHolder
    lateinit var players: MediaPlayerFactory

    lateinit var playback: Playback
        private set

    private val views = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_extended_player)
        requireViewById<TextView>(R.id.player_title).text = intent.getStringExtra(ARGUMENT_VIDEO_TITLE).orEmpty()
        val stateView = requireViewById<TextView>(R.id.player_state)
        val playPause = requireViewById<Button>(R.id.player_play_pause)
        val surface = requireViewById<SurfaceView>(R.id.player_surface)
        val skip = resources.getInteger(IntegerIds.video_player_controls_skip_amount_seconds) * 1_000
        CastViewStubs.inflateCastButton(requireViewById(R.id.player_cast_button), true)

        playback = ViewModelProvider(uca.owner)[Playback::class.java]
        playback.load(players, checkNotNull(intent.getStringExtra(ARGUMENT_VIDEO_ID)) { "no video id" })
        views.add(playback.states.observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            stateView.text = when (state) {
                PlaybackState3.UNKNOWN -> getString(R.string.player_loading)
                PlaybackState3.FAILED -> getString(R.string.player_error)
                else -> state.name
            }
            playPause.setText(if (playback.playing) R.string.player_pause else R.string.player_play)
            playback.player?.attachSurface(surface.holder)
        })
        playPause.setOnClickListener { playback.playPause() }
        requireViewById<Button>(R.id.player_rewind).setOnClickListener { playback.skip(-skip) }
        requireViewById<Button>(R.id.player_forward).setOnClickListener { playback.skip(skip) }
    }

    override fun onDestroy() {
        views.clear()
        super.onDestroy()
    }

    /**
     * The screen's player: asks the factory for the video's player once, loads it at the start and
     * plays it; its states (UNKNOWN while loading, FAILED when no player could be had) go to
     * [states]. Released with the screen's store.
     */
    class Playback : ViewModel() {
        var player: MediaPlayer2? = null
            private set
        /** Whether the player is told to play (it may still be buffering), as play/pause shows and toggles it. */
        var playing = false
            private set
        val states: BehaviorSubject<PlaybackState3> = BehaviorSubject.createDefault(PlaybackState3.UNKNOWN)
        private val disposables = CompositeDisposable()
        private var videoId: String? = null

        fun load(players: MediaPlayerFactory, videoId: String) {
            if (this.videoId == videoId) return
            this.videoId = videoId
            disposables.add(
                players.create(videoId, "video", emptyMap<String, Any>())
                    .flatMap { it.loadAt(0) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loaded ->
                        player = loaded
                        disposables.add(loaded.observeStateChanges().subscribe(states::onNext) { states.onNext(PlaybackState3.FAILED) })
                        loaded.start()
                        playing = true
                        states.onNext(loaded.getPlaybackState())
                    }, { states.onNext(PlaybackState3.FAILED) }),
            )
        }

        fun playPause() {
            val player = player ?: return
            if (playing) player.pause() else player.start()
            playing = !playing
            states.onNext(player.getPlaybackState())
        }

        /** Moves the playhead by [offset] ms, within the video. */
        fun skip(offset: Int) {
            val player = player ?: return
            val end = if (player.duration > 0) player.duration else Int.MAX_VALUE
            player.seekTo((player.currentPosition() + offset).coerceIn(0, end))
            states.onNext(player.getPlaybackState())
        }

        override fun onCleared() {
            disposables.clear()
            player?.release()
            player = null
        }
    }

    companion object {
        const val ARGUMENT_VIDEO_ID = "ARGUMENT_VIDEO_ID"
        const val ARGUMENT_VIDEO_TITLE = "ARGUMENT_VIDEO_TITLE"
    }
}
