/*
 * Chooses a card format for each feed lead from that lead and the current window size class, then
 * passes the lead to the factory registered for that format to build its stack content. It also
 * supplies a player view model, a picture-in-picture subject and a video layout for a lead. The
 * factories are delegated properties built from the constructor inputs. The EPG and live channel
 * factories share one event state holder. The video layouts share the same playback session store.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.subjects.BehaviorSubject

class AdaptiveCardStackProvider(
    ageGatingTheme: ExperimentConfig,
    resourceLookup: ImageIdResolver,
    deviceInfo: DeviceInfo4,
    private val playerProvider: PlaybackFactory? = null,
    private val store: PlaybackSession2? = null,
    private val pictureInPictureSubject: BehaviorSubject<Any>? = null,
    private val clickHandler: (Any?) -> Unit,
    private val sourceId: String,
    private val config: SessionConfig? = null,
    private val sessionStore: PlayerCache2,
    private val viewModelFactory: ViewModelProvider.Factory? = null,
    private val viewModelStoreOwner: ViewModelStoreOwner? = null
) : AdaptiveCardStackProviders {
    /**
     * Shared by the live player EPG and live channel factories, so both see the same event state.
     */
    private val cache = EventStateHolder()

    /**
     * Uses the same format choice as provideAdaptiveCardVideoLayout, so a lead's card and its
     * video layout agree on format.
     */
    @Composable
    override fun provideStyle(model: FeedLead): StackContent =
        CuentoApplicationTheme.localWindowSizeClass.current.run { determineCardFormat(model, this) }
            .run { createConfiguration(this, model) }

    @Composable
    override fun providePlayerViewModelForStack(model: FeedLead): StackPlayerViewModel? {
        val playerId = model.id()
        val useViewModelStore = LocalFlag.current
        // Null when the flag is off or the lead has no id, which sends the lookup below to the
        // player provider.
        val viewModelKey =
            if (useViewModelStore && playerId != null) playerId.toViewModelKey() else null

        // Recomputed only when a key changes; the view model key needs no key of its own because
        // it follows from playerId and the flag.
        return remember(playerId, useViewModelStore, viewModelStoreOwner, viewModelFactory, playerProvider) {
            // A stored view model is used when enabled; otherwise the player provider creates one.
            if (useViewModelStore && (viewModelFactory != null) && (viewModelStoreOwner != null) && viewModelKey != null) {
                // Getting the same key from the same owner returns the instance already in its
                // store, so the player outlives this composition.
                ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(
                    viewModelKey, PlayerViewModel::class.java
                )
            } else {
                // Reached when the flag is off, the factory or owner is missing, or there is no
                // id; yields null if the provider or id is null.
                playerProvider.let {
                    if (it != null && playerId != null) {
                        return@let it.create(playerId)
                    }

                    return@let null
                }
            }
        }
    }

    @Composable
    override fun providePictureInPictureSubject(): BehaviorSubject<Any>? = pictureInPictureSubject

    @Composable
    override fun provideAdaptiveCardVideoLayout(model: FeedLead): AdaptiveCardVideoLayout? {
        // The component must be an AdaptiveCardBody or the cast throws; a card without a video
        // gets no layout.
        val video = ElementAccessors.getVideo(model.component() as Component.AdaptiveCardBody) ?: return null

        val adaptiveCardVideoStyle = CuentoApplicationTheme.localWindowSizeClass.current.run { determineCardFormat(model, this) }.run {
            // Only these three formats have a video layout; every other format yields null.
            when (this) {
                ModuleType.IMMERSIVE_VIDEO -> immersiveVideoLayout
                ModuleType.LIVE_PLAYER_EPG -> livePlayerEpgVideoLayout
                ModuleType.STACKED -> stackedVideoLayout
                else -> null
            }
        }
        // The same component must also be an AdaptiveCard2.
        val cardId = (model.component() as Component.AdaptiveCard2).id()
        // The model is not a key, so a new model with the same card id, style and handler reuses
        // the earlier layout.
        return remember(cardId, adaptiveCardVideoStyle, clickHandler) {
            adaptiveCardVideoStyle.let {
                if (it != null) {
                    return@let AdaptiveCardVideoLayout(
                        videoLayout = it,
                        model = model,
                        clickHandler = clickHandler
                    )
                }
                return@let null
            }
        }
    }

    val overflowMenuFactory by LazyFactory.create { OverflowMenuConfigurationFactory(ageGatingTheme, resourceLookup, clickHandler) }
    val inlineCardFactory by LazyFactory.create { InlineCardConfigurationFactory(ageGatingTheme, overflowMenuFactory, clickHandler) }
    val immersiveCardFactory by LazyFactory.create { ImmersiveCardConfigurationFactory(ageGatingTheme, clickHandler) }
    val immersiveVideoCardFactory by LazyFactory.create { ImmersiveVideoCardConfigurationFactory(ageGatingTheme, clickHandler, sourceId) }
    val immersiveVideoLayout by LazyFactory.create { PlaceableConfigurationScope(store) }
    val promotionalCardFactory by LazyFactory.create { PromotionalCardFactory(ageGatingTheme, resourceLookup, deviceInfo, clickHandler) }
    val livePlayerEpgCardFactory by LazyFactory.create {
        LivePlayerEpgCardConfigurationFactory(ageGatingTheme, clickHandler, config, sessionStore, store, cache)
    }
    val showsModuleFactory by LazyFactory.create { ShowsModuleStackConfigFactory(ageGatingTheme, clickHandler) }
    val carouselStackedFactory by LazyFactory.create { CarouselStackedCardStackConfigurationFactory(ageGatingTheme, overflowMenuFactory, clickHandler) }
    /**
     * Not delegated, so it is built when the provider is constructed.
     */
    val stackedHeroProvider = StackedHeroProvider(ageGatingTheme, overflowMenuFactory, clickHandler)
    val stackedCardFactory by LazyFactory.create { StackedCardFactory(ageGatingTheme, overflowMenuFactory, clickHandler) }
    val stackedVideoLayout by LazyFactory.create { PlaceableComponent(store, PlaybackStateConfiguration(ageGatingTheme)) }
    /**
     * Differs from stackedVideoLayout only in limiting playback state to the playing or paused
     * mode.
     */
    val livePlayerEpgVideoLayout by LazyFactory.create {
        PlaceableComponent(store, PlaybackStateConfiguration(ageGatingTheme, PlaybackStateMode.PlayingOrPausedOnly))
    }
    val liveChannelCardFactory by LazyFactory.create { LiveChannelCardConfigurationFactory(ageGatingTheme, clickHandler, cache) }

    @Composable
    fun createConfiguration(moduleType: ModuleType, model: FeedLead): StackContent {
        // Any format not listed, including STACKED, falls through to the stacked card factory.
        return when (moduleType) {
            ModuleType.LIVE_PLAYER_EPG -> livePlayerEpgCardFactory.create(model)

            ModuleType.STACKED_HERO -> stackedHeroProvider.create(model)

            ModuleType.CAROUSEL_STACKED -> carouselStackedFactory.create(model)

            ModuleType.LIVE_CHANNEL -> liveChannelCardFactory.create(model)

            ModuleType.INLINE -> inlineCardFactory.create(model)

            ModuleType.PROMOTIONAL -> promotionalCardFactory.create(model)

            ModuleType.IMMERSIVE -> immersiveCardFactory.create(model)

            ModuleType.IMMERSIVE_VIDEO -> immersiveVideoCardFactory.create(model)

            ModuleType.SHOWS_MODULE -> showsModuleFactory.create(model)

            else -> stackedCardFactory.create(model)
        }
    }
}
