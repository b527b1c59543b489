/*
 * Supplies, through Dagger, the pieces that inline video cards in the component feed need to play
 * while scrolling. Each of the two layout providers takes the same six dependencies: the feed
 * fragment, a visibility scroll listener, a stream of volume key presses, a focus manager, the
 * autoplay settings repository and the player event relay. Most of these are themselves built by
 * the other providers in this module. The focus manager needs the settings repository under two
 * types, and its view model is tied to the fragment. None of these providers is scoped, so Dagger
 * calls a provider again each time its type is injected.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.InlineAutoPlaySettingsRepository
import com.evtetec.abcnews.application.injection.CastSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.cuento.entity.layout.injection.ActivityMviSubcomponent
import com.evtetec.media.common.relay.MediaPlayerCommandRelay
import com.evtetec.media.common.relay.MediaPlayerEventRelay
import com.evtetec.media.common.video.ScrollPlaybackSettingsRepository
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.mvi.relay.PictureInPictureEvent
import com.evtetec.mvi.relay.VolumeKeyEvent
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.prism.card.ComponentCatalog
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.a

@Module
class EntityLayoutVideoComponentLayoutModule {

    /**
     * Exposes the layout as a function applied to a ComponentCatalog.Builder. The constructor
     * takes the event relay before the focus manager, which is not the order of this method's
     * parameters, so check the order when changing either list.
     */
    @Provides
    fun provideInlineVideoCardStackedRegularLayout(
        fragment: ComponentFeedFragment,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: Observable<VolumeKeyEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): Function1<ComponentCatalog.Builder, Unit> = InlineVideoCardStackedRegularLayout(
        fragment,
        visibilityScrollListener,
        keyEventVolumeRelay,
        mediaPlayerEventRelay,
        videoFocusManager,
        autoPlaySettingsRepository
    )


    /**
     * Builds VideoComponentLayout from the same six dependencies as the stacked layout, but in its
     * own order with the fragment last.
     */
    @Provides
    fun provideVideoComponentLayout(
        fragment: ComponentFeedFragment,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: Observable<VolumeKeyEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): Function1<ComponentCatalog.Builder, Unit> = VideoComponentLayout(
        visibilityScrollListener,
        videoFocusManager,
        keyEventVolumeRelay,
        mediaPlayerEventRelay,
        autoPlaySettingsRepository,
        fragment
    )

    /**
     * Narrows the activity-wide relay to VolumeKeyEvent items only, so subscribers never see other
     * event types.
     */
    @Provides
    fun provideKeyEventVolumeRelay(activityMviSubcomponent: ActivityMviSubcomponent): Observable<VolumeKeyEvent> =
        activityMviSubcomponent.relay().ofType(VolumeKeyEvent::class.java)

    /**
     * Passes the computation scheduler first and the Android main-thread scheduler second. The
     * constructor tells them apart only by position, so swapping them would give each slot the
     * wrong thread.
     */
    @Provides
    fun provideVisibilityEventsScrollListener(): VisibilityEventsGeneratorRecyclerViewOnScrollListener =
        VisibilityEventsGeneratorRecyclerViewOnScrollListener(
            Schedulers.computation(),
            AndroidSchedulers.mainThread()
        )

    /**
     * The lambda is the focus manager's error handler. It logs each failure under the focus
     * manager's simple class name with the message "command" instead of letting it go further.
     */
    @Provides
    fun provideVideoFocusManager(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        mediaPlayerEventRelay: MediaPlayerEventRelay,
        scrollPlaybackSettingsRepository: ScrollPlaybackSettingsRepository,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel
    ): VideoPlayerFocusManager =
        VideoPlayerFocusManager(
            mediaPlayerCommandRelay,
            mediaPlayerEventRelay,
            { e -> Log.e(VideoPlayerFocusManager::class.java.simpleName, "command", e) },
            scrollPlaybackSettingsRepository,
            autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel
        )

    /**
     * Hands back the given autoplay repository unchanged, so the focus manager receives that one
     * repository twice, once under each type.
     */
    @Provides
    fun provideScrollPlaybackSettingsRepository(
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository
    ): ScrollPlaybackSettingsRepository =
        autoPlaySettingsRepository

    /**
     * The provider is scoped to the fragment, so repeated calls for the same fragment return the
     * existing view model. The factory lambda runs only when none exists yet.
     */
    @Provides
    fun provideVideoPlayerFocusMangerViewModel(fragment: ComponentFeedFragment) =
        ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder<VideoPlayerFocusManagerViewModel>()
                .add(VideoPlayerFocusManagerViewModel::class.java) { VideoPlayerFocusManagerViewModel() }
                .build()
        ).get(VideoPlayerFocusManagerViewModel::class.java)

    /**
     * Draws the settings service and the cast manager from their subcomponents and combines them
     * with the subject and the scroll listener.
     */
    @Provides
    fun provideInlineAutoPlaySettingsRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        pictureInPictureSubject: a<PictureInPictureEvent>,
        scrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ) = InlineAutoPlaySettingsRepository(
        serviceSubcomponent.settingsService(),
        pictureInPictureSubject,
        scrollListener,
        castSubcomponent.castManager()
    )
}
