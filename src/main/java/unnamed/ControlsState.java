/*
 * Immutable value describing player controls: the player view state, a progress StateFlow, the
 * video id, whether the video is bookmarked, and a handler for user actions. equals, hashCode and
 * toString all cover these same five fields, so two states with equal fields compare and hash as
 * the same.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class ControlsState {
    public final Function1 actionHandler;
    public final boolean isBookmarked;
    public final PlayerViewState playerState;
    public final StateFlow progress;

    public final String videoId;

    /**
     * Stores the given references as they are, with no null checks, although hashCode needs all
     * four object fields to be non-null.
     */
    public ControlsState(PlayerViewState playerState, StateFlow progress, String videoId, boolean isBookmarked, Function1 actionHandler) {
        super();
        this.playerState = playerState;
        this.progress = progress;
        this.videoId = videoId;
        this.isBookmarked = isBookmarked;
        this.actionHandler = actionHandler;
    }

    public final Function1 getActionHandler() {
        return this.actionHandler;
    }

    public final PlayerViewState getPlayerState() {
        return this.playerState;
    }

    public final StateFlow getProgress() {
        return this.progress;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final boolean isBookmarked() {
        return this.isBookmarked;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        else if(!(object instanceof ControlsState)) {
            return false;
        }

        // Compares the fields one by one and returns false at the first difference; isBookmarked
        // is compared as a primitive with !=.
        if(!ObjectEquality.areEqual(this.playerState, ((ControlsState)object).playerState)) {
            return false;
        }
        else if(!ObjectEquality.areEqual(this.progress, ((ControlsState)object).progress)) {
            return false;
        }
        else if(!ObjectEquality.areEqual(this.videoId, ((ControlsState)object).videoId)) {
            return false;
        }
        else if(this.isBookmarked != ((ControlsState)object).isBookmarked) {
            return false;
        }
        else if(!ObjectEquality.areEqual(this.actionHandler, ((ControlsState)object).actionHandler)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes all five fields with multiplier 31, calling hashCode on each object field
        // directly, so every one of them must be non-null.
        return ((((this.playerState.hashCode() * 0x1F + this.progress.hashCode()) * 0x1F + this.videoId.hashCode()) * 0x1F + Boolean.hashCode(this.isBookmarked))) * 0x1F + this.actionHandler.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as ControlsState(playerState=..., progress=..., videoId=abc,
        // isBookmarked=true, actionHandler=...).
        StringBuilder builder = new StringBuilder("ControlsState(playerState=");
        builder.append(this.playerState);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", videoId=");
        builder.append(this.videoId);
        builder.append(", isBookmarked=");
        builder.append(this.isBookmarked);
        builder.append(", actionHandler=");
        builder.append(this.actionHandler);
        builder.append(')');
        return builder.toString();
    }
}
