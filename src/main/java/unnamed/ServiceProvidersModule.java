/*
 * Provider methods that each assemble one feed-screen dependency from the application component,
 * the event bus, Android resources or fixed values. Several of them take a ViewVisibilityTracker,
 * and the tracker built here runs on the main-thread and computation schedulers.
 */
package unnamed;

import android.app.Application;
import android.util.TypedValue;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;
import java.util.Set;

public final class ServiceProvidersModule {

    public final FeedViewModelFactory provideViewModelFactory(AppComponent3 applicationComponent, ActivityHolder activityHolder) {
        // requireNonNull makes a missing activity context fail here with NullPointerException.
        return new FeedViewModelFactory(new EnvironmentContext(applicationComponent.getEnvironmentTraitsProvider(), Objects.requireNonNull(activityHolder.requireContext())), ProviderWrappers.wrap(applicationComponent.getDependencies()));
    }

    public final ComponentFeedConfiguration provideDefaultConfig(Application application, ViewVisibilityTracker visibilityTracker) {
        TypedValue widthPercent = new TypedValue();
        // Resolves the width-percent dimension resource into widthPercent, following references
        // because the last argument is true.
        application.getResources().getValue(DimenRes2.prism_simple_spacing_width_percent_full, widthPercent, true);
        return new ComponentFeedConfiguration(ComponentFeedConfiguration.ContentWidth.NoOverrides.INSTANCE, ComponentFeedConfiguration.AppBarState.APPBAR_GONE, null, true, visibilityTracker, true, false, false, false, false, false, false, null, false, false, 32708, null);
    }

    public final Set provideEmptySet() {
        return SetUtils.emptySet();
    }

    public final Observable provideObservable(EventBus eventBus) {
        // Returns a stream of only the VolumeEvent items published on the bus.
        return eventBus.observe(VolumeEvent.class);
    }

    public final EventBus provideTemplateState(EventBusProvider eventBusProvider) {
        // Hands out the provider's existing bus rather than creating a new one.
        return eventBusProvider.getEventBus();
    }

    public final PlaybackCallback providePlaybackCallback(AppComponent3 applicationComponent, AppDependencies playerConfig, BehaviorSubject subject, ViewVisibilityTracker visibilityTracker) {
        // Combines the component's playback source with the given subject, the visibility tracker
        // and the config taken from playerConfig.
        return new PlaybackCallback(applicationComponent.getPlaybackSource(), subject, visibilityTracker, playerConfig.getConfig());
    }

    public final ServiceInstance provideServiceInstance(ResourceStrings resourceRepository) {
        return new FollowMessageFormatter(resourceRepository);
    }

    public final ViewVisibilityTracker provideVisibilityTracker() {
        // Fails with NullPointerException if either scheduler is null.
        return new ViewVisibilityTracker(Objects.requireNonNull(SchedulerProvider.mainThread()), Objects.requireNonNull(SchedulerSource.computation()));
    }

    public final ValueState.ValueMapper provideValueMapper() {
        return new FeedFactoryImpl(false, 1, null);
    }
}
