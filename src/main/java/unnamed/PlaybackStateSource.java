/*
 * Gives playback status from a player relay. observeStates maps each (player id, state) pair from
 * the relay's stream to a PlayerStatus, whose item comes from stateMapper. stateFor checks at call
 * time whether the current player has the queried content id and is active, and wraps Available or
 * Unavailable in a Single.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStateSource implements EventBus2 {
    public final Function1 stateMapper;
    public final MediaPlayerRelay playerRepository;

    public PlaybackStateSource(Function1 stateMapper, MediaPlayerRelay playerRepository) {
        Intrinsics.checkNotNullParameter(stateMapper, "stateMapper");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        this.stateMapper = stateMapper;
        this.playerRepository = playerRepository;
    }

    @Override
    public Observable observeStates() {
        // Each pair is (player id, PlaybackState3). distinctUntilChanged then drops a status equal
        // to the previous one, as judged by PlayerStatus equality.
        Observable states = playerRepository.mediaPlayerStream()
                .map(item -> {
                    Pair pair = (Pair) item;
                    String playerId = (String) pair.a();
                    PlaybackState3 state = (PlaybackState3) pair.b();
                    // PLAYING becomes Playing; READY, BUFFERING and SEEKING all become Ready;
                    // every other state becomes Idle. A null state throws NullPointerException at
                    // the switch.
                    switch (state) {
                        case PLAYING:
                            return new PlayerStatus.Playing((PlayableContent.Item) stateMapper.invoke(playerId));
                        case READY:
                        case BUFFERING:
                        case SEEKING:
                            return new PlayerStatus.Ready((PlayableContent.Item) stateMapper.invoke(playerId));
                        default:
                            return new PlayerStatus.Idle((PlayableContent.Item) stateMapper.invoke(playerId));
                    }
                })
                .distinctUntilChanged();

        return states;
    }

    @Override
    public Single stateFor(FeedLead query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Availability is decided by comparing this id with the current player's id.
        String queryId = ContentUtilsKt.findContentId(query);

        boolean isReady = isCurrentItemAvailable(playerRepository, queryId);

        Object state;
        if (isReady) {
            state = PlaybackState2.Available.INSTANCE;
        } else {
            state = PlaybackState2.Unavailable.INSTANCE;
        }

        // The state is computed when stateFor is called, not when the Single is subscribed, so a
        // late subscriber still gets the state from call time.
        Single result = RxConversions.toSingle(state);

        return result;
    }

    /**
     * Returns true only when a current player exists, its id matches availableItemId, and the
     * player reports itself active.
     */
    public final boolean isCurrentItemAvailable(MediaPlayerRelay playerRepository, String availableItemId) {
        Pair current = playerRepository.currentPlayer();

        if (current == null) {
            return false;
        }

        String currentItemId = (String) current.a();
        MediaPlayer2 player = (MediaPlayer2) current.b();

        return ObjectEquality.areEqual(currentItemId, availableItemId) && player.isActive();
    }
}
