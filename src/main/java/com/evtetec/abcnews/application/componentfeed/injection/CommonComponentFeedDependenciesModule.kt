/*
 * Dagger module that wires the pieces a component feed needs to turn component details into bound
 * card views. provideCardCatalog is the hub: it collects a ComponentLayout for each detail class
 * it registers, keyed by card format and content class, and wraps them in
 * ComponentCatalog.Default. Layouts for groups and nodes take Provider<ComponentCatalog> instead
 * of the catalog, which lets Dagger build a catalog that contains layouts that need a catalog.
 * Inline video support forms a chain: the lazily created visibility scroll listener feeds
 * InlineAutoPlaySettingsRepository, which feeds VideoPlayerFocusManager, which feeds the two
 * inline video layouts. The module also supplies the feed configuration, the personalization
 * interest stream and relays taken from the home MVI subcomponent.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.abcnews.application.cards.createInlineVideoEnhancedLayout
import com.evtetec.abcnews.application.cards.createInlineVideoRegularLayout
import com.evtetec.abcnews.application.componentfeed.ComponentPersonalization
import com.evtetec.abcnews.application.componentfeed.repository.InlineAutoPlaySettingsRepository
import com.evtetec.abcnews.application.injection.AdSubcomponent
import com.evtetec.abcnews.application.injection.CardSubcomponent
import com.evtetec.abcnews.application.injection.CastSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.personalization.AbcPersonalizationStringProvider
import com.evtetec.activity.home.injection.HomeMviSubcomponent
import com.evtetec.component.personalization.PersonalizationStringProvider
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.cuento.ad.display.CachingDisplayAdBinderSourceCatalog
import com.evtetec.cuento.ad.display.DisplayAdBinderSourceCatalog
import com.evtetec.extension.rx.timeoutOrDefault
import com.evtetec.helper.app.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.common.relay.MediaPlayerCommandRelay
import com.evtetec.media.common.relay.MediaPlayerEventRelay
import com.evtetec.media.common.video.ScrollPlaybackSettingsRepository
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.AbcBreakingNewsComponentDetail
import com.evtetec.model.abcnews.AbcWeatherComponentDetail
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Video
import com.evtetec.mvi.relay.KeyEventVolume
import com.evtetec.mvi.relay.MviRelay
import com.evtetec.mvi.relay.PictureInPictureEvent
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.prism.card.personalization.CardPersonalization
import com.evtetec.prism.cards.ui.ImageGalleryEnhancedCardBinder
import com.evtetec.prism.cards.ui.ImageGalleryRegularCardBinder
import com.evtetec.prism.cards.ui.PrismGroupCardBinder
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.cards.ui.layoutmanager.GroupRecyclerViewStylist
import com.evtetec.prism.ui.AbcBlogComponentBinder
import com.evtetec.prism.ui.AbcBreakingNewsComponentBinder
import com.evtetec.prism.ui.AbcComponentFeedGroupPlaceholderCardBinder
import com.evtetec.prism.ui.GroupPlaceholderErrorCardBinder
import com.evtetec.prism.ui.PlaceholderCardBinder
import com.evtetec.prism.ui.createAdSlotComponentLayout
import com.evtetec.prism.ui.createInlineVideoPlayerParams
import com.evtetec.prism.ui.createNodeCardLayout
import com.evtetec.prism.ui.weather.AbcWeatherCardBinder
import com.dtci.prism.abcnews.R
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Provider

@Module
class CommonComponentFeedDependenciesModule {

    @Provides
    fun provideRecycledViewPool() = RecyclerView.RecycledViewPool()

    @Provides
    fun provideNodeCardLayout(
        componentCatalogProvider: Provider<ComponentCatalog>,
        application: Application,
        cardSubcomponent: CardSubcomponent,
        imageResourceIdProvider: ImageResourceIdProvider
    ): ComponentLayout<ComponentDetail.Standard.Node> {
        // Takes the catalog as a Provider because the catalog itself requires this node layout;
        // taking it directly would form a dependency cycle.
        return createNodeCardLayout(
            application,
            componentCatalogProvider,
            cardSubcomponent.nodeCardDependencies(),
            imageResourceIdProvider = imageResourceIdProvider
        )
    }

    @Provides
    fun provideCardLayoutGroupPlaceholder(
        cardCatalogProvider: Provider<ComponentCatalog>,
        recyclerViewStylist: GroupRecyclerViewStylist
    ): ComponentLayout<ComponentDetail.Card.GroupPlaceholder> {
        // provider.get() runs inside the lambda, so the catalog is first resolved when a binder is
        // created, after provideCardCatalog has returned.
        return ComponentLayout(R.layout.card_group_placeholder) {
            AbcComponentFeedGroupPlaceholderCardBinder(
                it,
                cardCatalogProvider.get(),
                recyclerViewStylist
            )
        }
    }

    @Provides
    fun provideCardLayoutGroupPlaceholderError(): ComponentLayout<ComponentDetail.Card.GroupPlaceholder.Error> {
        // Uses only the view passed in, unlike the non-error placeholder, which also needs the
        // catalog and stylist.
        return ComponentLayout(R.layout.card_group_placeholder_error) { GroupPlaceholderErrorCardBinder(it) }
    }

    @Provides
    fun provideCardLayoutPlaceholder(): ComponentLayout<ComponentDetail.Card.Placeholder> {
        return ComponentLayout(R.layout.card_placeholder) { PlaceholderCardBinder(it) }
    }

    @Provides
    fun provideCardCatalog(
        cardSubcomponent: CardSubcomponent,
        nodeCardLayout: ComponentLayout<ComponentDetail.Standard.Node>,
        groupCardLayout: ComponentLayout<ComponentDetail.Card.Group>,
        groupPlaceholderCardLayout: ComponentLayout<ComponentDetail.Card.GroupPlaceholder>,
        groupPlaceholderErrorCardLayout: ComponentLayout<ComponentDetail.Card.GroupPlaceholder.Error>,
        inlineVideoCardRegularLayout: ComponentLayout<ComponentDetail.Card.Regular>,
        inlineVideoCardEnhancedLayout: ComponentLayout<ComponentDetail.Card.Enhanced>,
        placeholderCardLayout: ComponentLayout<ComponentDetail.Card.Placeholder>,
        @Named("regularImageGalleryCard") regularImageGalleryCardLayout: ComponentLayout<ComponentDetail.Card.Regular>,
        @Named("enhancedImageGalleryCard") enhancedImageGalleryCardLayout: ComponentLayout<ComponentDetail.Card.Enhanced>,
        blogComponentLayout: ComponentLayout<AbcBlogComponentDetail>,
        breakingNewsComponentLayout: ComponentLayout<AbcBreakingNewsComponentDetail>,
        adSlotComponentLayout: ComponentLayout<ComponentDetail.Standard.AdSlot>,
        weatherComponentLayout: ComponentLayout<AbcWeatherComponentDetail>
    ): ComponentCatalog {
        // Each addLayout call passes a detail class, a CardFormat and a content class;
        // Any::class.java is passed where the content class does not narrow the match. Regular and
        // Enhanced cards are registered twice: STACKED with Video for inline video, and IMMERSIVE
        // with ImageGallery for galleries.
        val builder = ComponentCatalog.Builder().apply {
            // The same group layout instance is registered for both STACKED and GRID formats.
            addLayout(ComponentDetail.Card.Group::class.java, CardFormat.STACKED, Any::class.java, groupCardLayout)
            addLayout(ComponentDetail.Card.Group::class.java, CardFormat.GRID, Any::class.java, groupCardLayout)
            // Node, blog, breaking news, ad slot and weather details are registered with
            // addDefaultLayout, without a format or content class.
            addDefaultLayout(ComponentDetail.Standard.Node::class.java, nodeCardLayout)
            addLayout(ComponentDetail.Card.GroupPlaceholder::class.java, CardFormat.STACKED, Any::class.java, groupPlaceholderCardLayout)
            addLayout(ComponentDetail.Card.GroupPlaceholder.Error::class.java, CardFormat.STACKED, Any::class.java, groupPlaceholderErrorCardLayout)
            addLayout(ComponentDetail.Card.Regular::class.java, CardFormat.STACKED, Video::class.java, inlineVideoCardRegularLayout)
            addLayout(ComponentDetail.Card.Enhanced::class.java, CardFormat.STACKED, Video::class.java, inlineVideoCardEnhancedLayout)
            addLayout(ComponentDetail.Card.Placeholder::class.java, CardFormat.INLINE, Any::class.java, placeholderCardLayout)
            addLayout(ComponentDetail.Card.Regular::class.java, CardFormat.IMMERSIVE, ImageGallery::class.java, regularImageGalleryCardLayout)
            addLayout(ComponentDetail.Card.Enhanced::class.java, CardFormat.IMMERSIVE, ImageGallery::class.java, enhancedImageGalleryCardLayout)
            addDefaultLayout(AbcBlogComponentDetail::class.java, blogComponentLayout)
            addDefaultLayout(AbcBreakingNewsComponentDetail::class.java, breakingNewsComponentLayout)
            addDefaultLayout(ComponentDetail.Standard.AdSlot::class.java, adSlotComponentLayout)
            addDefaultLayout(AbcWeatherComponentDetail::class.java, weatherComponentLayout)
        }
        // The builder is handed over with all its layouts already added, alongside the card
        // subcomponent's catalog dependencies.
        return ComponentCatalog.Default(cardSubcomponent.catalogDependencies(), builder)
    }

    @Provides
    fun provideCardPersonalization(): CardPersonalization.Provider = ComponentPersonalization()

    @Provides
    fun provideComponentFeedConfiguration(
        application: Application,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ): ComponentFeedConfiguration {
        // Toolbar alpha, app bar visibility, inline placement and scroll-hides-toolbar are fixed
        // here rather than read from the feed's data.
        return ComponentFeedConfiguration(
            toolbarAlpha = TypedValue().apply {
                application.resources.getValue(R.dimen.component_feed_toolbar_alpha, this, true)
            }.float.let { ComponentFeedConfiguration.ToolbarAlpha.Fixed(it) },
            appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            isCardInlinePlacementEnabled = true,
            visibilityEventsOnScrollListener = visibilityScrollListener,
            isScrollHidesToolbarEnabled = true
        )
    }

    @Provides
    @Named("enhancedImageGalleryCard")
    fun provideEnhancedImageGalleryCard(): ComponentLayout<ComponentDetail.Card.Enhanced> {
        // Both gallery layouts inflate image_gallery_card; only the binder differs, and the @Named
        // qualifiers keep the two apart because each shares its type with an inline video layout.
        return ComponentLayout(R.layout.image_gallery_card) { ImageGalleryEnhancedCardBinder(it) }
    }

    @Provides
    @Named("regularImageGalleryCard")
    fun provideRegularImageGalleryCard(): ComponentLayout<ComponentDetail.Card.Regular> {
        return ComponentLayout(R.layout.image_gallery_card) { ImageGalleryRegularCardBinder(it) }
    }

    @Provides
    fun provideAdSlotComponentLayout(adCatalog: DisplayAdBinderSourceCatalog): ComponentLayout<ComponentDetail.Standard.AdSlot> {
        return createAdSlotComponentLayout(adCatalog)
    }

    @Provides
    fun provideAdBinderSourceCatalog(adSubcomponent: AdSubcomponent): DisplayAdBinderSourceCatalog {
        // The subcomponent's display ad binder source is wrapped in
        // CachingDisplayAdBinderSourceCatalog before it reaches the ad slot layout.
        return CachingDisplayAdBinderSourceCatalog(adSubcomponent.displayAdBinderSource())
    }

    @Provides
    fun provideBlogComponentLayout(): ComponentLayout<AbcBlogComponentDetail> {
        return ComponentLayout(R.layout.blog_component) { AbcBlogComponentBinder(it) }
    }

    @Provides
    fun provideBreakingNewsComponentLayout(activity: AppCompatActivity): ComponentLayout<AbcBreakingNewsComponentDetail> {
        // The activity is captured by the lambda, and each binder gets its own ActivityHelper
        // built around it.
        return ComponentLayout(R.layout.breaking_news_component) {
            AbcBreakingNewsComponentBinder(
                it,
                ActivityHelper(activity)
            )
        }
    }

    @Provides
    fun provideCardGroupLayout(
        componentCatalogProvider: Provider<ComponentCatalog>,
        recyclerViewStylist: GroupRecyclerViewStylist,
        recycledViewPool: RecyclerView.RecycledViewPool,
        imageResourceIdProvider: ImageResourceIdProvider
    ): ComponentLayout<ComponentDetail.Card.Group> {
        // The catalog provider is resolved per binder, so every nested group binder looks up child
        // layouts in the catalog that the provider returns.
        return ComponentLayout(R.layout.card_group) {
            PrismGroupCardBinder(
                recycledViewPool,
                it,
                componentCatalogProvider.get(),
                recyclerViewStylist,
                imageResourceIdProvider
            )
        }
    }

    @Provides
    fun provideComponentPersonalization(stringHelper: StringHelper): PersonalizationStringProvider {
        // Binds the interface to the ABC implementation, built on the injected StringHelper.
        return AbcPersonalizationStringProvider(stringHelper)
    }

    @Provides
    fun provideInterestObservable(serviceSubcomponent: ServiceSubcomponent): Observable<Map<String, Any>> {
        // Copies each emitted interest map
        val interestsMapper: (Map<String, Any>) -> Map<String, Any> = { interests -> interests.toMap() }

        // Retry once, fall back to an empty map after a 10 second timeout and only emit changed maps
        return serviceSubcomponent
            .personalizationService()
            .interests()
            .retry(1L)
            .timeoutOrDefault(emptyMap<String, Any>(), 10L, TimeUnit.SECONDS)
            .Y0(Observable.just(emptyMap<String, Any>()))
            .map(interestsMapper)
            .distinctUntilChanged()
    }

    @Provides
    fun provideMviRelay(homeMviSubcomponent: HomeMviSubcomponent): MviRelay {
        // Every MviRelay injected through this module is the one held by the home MVI
        // subcomponent.
        return homeMviSubcomponent.relay()
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
     * listener. It is created on first use with the computation and main-thread schedulers.
     */
    private val sharedVisibilityScrollListener by lazy {
        VisibilityEventsGeneratorRecyclerViewOnScrollListener(Schedulers.computation(), AndroidSchedulers.mainThread())
    }

    /**
     * Carries no scope, but returns one listener per module instance, so every injection point
     * receives the same listener.
     */
    @Provides
    fun provideVisibilityScrollListener(): VisibilityEventsGeneratorRecyclerViewOnScrollListener {
        return sharedVisibilityScrollListener
    }

    @Provides
    fun provideInlineVideoCardRegularLayout(
        fragmentManager: FragmentManager,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: Observable<KeyEventVolume>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): ComponentLayout<ComponentDetail.Card.Regular> {
        // The regular and enhanced builders receive the same set of inputs; each gets its own
        // mediaPlayerEventsFilter call on relay.events(), so the two layouts do not share a
        // filtered stream.
        return createInlineVideoRegularLayout(
            fragmentManager,
            visibilityScrollListener,
            keyEventVolumeRelay,
            mediaPlayerEventsFilter(mediaPlayerEventRelay.events()),
            videoFocusManager,
            autoPlaySettingsRepository
        )
    }

    @Provides
    fun provideInlineVideoCardEnhancedLayout(
        fragmentManager: FragmentManager,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: Observable<KeyEventVolume>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): ComponentLayout<ComponentDetail.Card.Enhanced> {
        // Mirrors provideInlineVideoCardRegularLayout; only the layout factory and the detail type
        // differ.
        return createInlineVideoEnhancedLayout(
            fragmentManager,
            visibilityScrollListener,
            keyEventVolumeRelay,
            mediaPlayerEventsFilter(mediaPlayerEventRelay.events()),
            videoFocusManager,
            autoPlaySettingsRepository
        )
    }

    @Provides
    fun provideKeyEventVolumeRelay(relay: MviRelay): Observable<KeyEventVolume> {
        // ofType narrows the relay to KeyEventVolume events, which both inline video layouts then
        // consume.
        return relay.ofType(KeyEventVolume::class.java)
    }

    @Provides
    fun provideChildFragmentManager(fragment: ComponentFeedFragment): FragmentManager {
        // The child manager is returned, not the activity's, so fragments added through it follow
        // the feed fragment's lifecycle.
        return fragment.childFragmentManager
    }

    @Provides
    fun provideVideoPlayerFocusMangerViewModel(fragment: ComponentFeedFragment): VideoPlayerFocusManagerViewModel {
        // The factory lambda runs only when the fragment's ViewModelStore has no instance yet;
        // later calls for the same fragment, including after a configuration change, return the
        // stored view model.
        return ViewModelFactoryBuilder()
            .add(VideoPlayerFocusManagerViewModel::class.java) {
                VideoPlayerFocusManagerViewModel()
            }
            .build()
            .let { viewModelFactory ->
                ViewModelProvider(fragment, viewModelFactory)[VideoPlayerFocusManagerViewModel::class.java]
            }
    }

    @Provides
    fun provideVideoFocusManager(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        mediaPlayerEventRelay: MediaPlayerEventRelay,
        scrollPlaybackSettingsRepository: ScrollPlaybackSettingsRepository,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel
    ): VideoPlayerFocusManager {
        // createInlineVideoPlayerParams is passed as a function reference, leaving it to the focus
        // manager to decide when player parameters are built.
        return VideoPlayerFocusManager(
            mediaPlayerCommandRelay,
            mediaPlayerEventRelay,
            ::createInlineVideoPlayerParams,
            scrollPlaybackSettingsRepository,
            autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel
        )
    }

    @Provides
    fun provideInlineAutoPlaySettingsRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        pictureInPictureSubject: @JvmSuppressWildcards io.reactivex.subjects.a<PictureInPictureEvent>,
        scrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ): InlineAutoPlaySettingsRepository {
        // Combines the service's autoplay settings source, picture-in-picture events, feed scroll
        // visibility and the cast device relay into one repository.
        return InlineAutoPlaySettingsRepository(
            serviceSubcomponent.autoPlaySettingsDataSource(),
            pictureInPictureSubject,
            scrollListener,
            castSubcomponent.castDeviceRelay()
        )
    }

    @Provides
    fun provideScrollPlaybackSettingsRepository(
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository
    ): ScrollPlaybackSettingsRepository {
        // The autoplay repository is returned as a ScrollPlaybackSettingsRepository, so it must
        // implement that type; no separate implementation is built.
        return autoPlaySettingsRepository
    }

    @Provides
    fun provideAbcWeatherComponentLayout(): ComponentLayout<AbcWeatherComponentDetail> {
        // Each binder gets only the inflated view; it is registered in the catalog as the default
        // layout for AbcWeatherComponentDetail.
        return ComponentLayout(R.layout.abc_weather_component) { AbcWeatherCardBinder(it) }
    }
}
