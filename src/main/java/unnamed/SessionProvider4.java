/*
 * Holds a static provider method that gets an OverflowMenuStore by asking PlayerFactory2 for a
 * player view model.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Set;

public abstract class SessionProvider4 implements Factory2 {
    /**
     * The fourteen arguments after factory go to createPlayerViewModel unchanged and in order. The
     * result is checked by Preconditions3.checkNotNull and cast to OverflowMenuStore, and any
     * other type throws ClassCastException.
     */
    public static OverflowMenuStore provideSession(PlayerFactory2 factory, AppCompatActivity activity, String adDatasourceId, boolean enableAds, boolean mute, MediaPlayerHost mediaPlayerHost, PlayerPresenter playerPresenter, Set afterViewHooks, FeedDependencies schedulerProvider, BooleanComponent boolExperimentProvider, EventBus eventBus, HistoryNavigator historyStorage, MediaPlayerRelay mediaPlayerState, ContentSource2 contentSource, boolean mobileDataNotification) {
        return (OverflowMenuStore) Preconditions3.checkNotNull(factory.createPlayerViewModel(activity, adDatasourceId, enableAds, mute, mediaPlayerHost, playerPresenter, afterViewHooks, schedulerProvider, boolExperimentProvider, eventBus, historyStorage, mediaPlayerState, contentSource, mobileDataNotification));
    }
}
