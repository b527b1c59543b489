/*
 * Media session callback that turns fast-forward and rewind into seeks of the current player by a
 * skip amount read from an integer resource. It forwards custom commands to a three-argument
 * handler, with a Boolean telling the two dispatch paths apart, and runs a stop action before the
 * base onStop. The player field is mutable and may be null, in which case seeks are dropped.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Handles media session callbacks by forwarding skip requests to the player and custom commands
 * to the command handler.
 */
public final class MediaCallbackHandler extends MediaCallbackBase {
    /**
     * Unlike the other fields this one is not final, and getPlayer reads it on every call, so a
     * replaced player is picked up by the next seek.
     */
    public MediaSessionPlayerWrapper player;
    public final Resources resources;
    public final Function0 onStopAction;
    public final Function3 commandHandler;
    @Override
    public void fastForward() {
        // The skip amount is read from resources on each call rather than cached.
        int skipAmount = this.resources.getInteger(R.integer.media_session_player_controls_skip_amount_seconds);
        MediaSessionPlayerWrapper currentPlayer = getPlayer();
        if (currentPlayer != null) {
            PlayerSeekExtensions.seekForward(currentPlayer, skipAmount);
        }
    }

    @Override
    public void rewind() {
        int skipAmount = this.resources.getInteger(R.integer.media_session_player_controls_skip_amount_seconds);
        MediaSessionPlayerWrapper currentPlayer = getPlayer();
        if (currentPlayer != null) {
            PlayerSeekExtensions.seekBackward(currentPlayer, skipAmount);
        }
    }

    @Override
    public void dispatchCommand(String command, Bundle extras) {
        // Boolean.FALSE marks this plain path; dispatchCommandWithFlag passes TRUE with the same
        // command and extras.
        this.commandHandler.invoke(command, extras, Boolean.FALSE);
    }

    @Override
    public void dispatchCommandWithFlag(String command, Bundle extras) {
        this.commandHandler.invoke(command, extras, Boolean.TRUE);
    }

    @Override
    public MediaSessionPlayerWrapper getPlayer() {
        return this.player;
    }

    @Override
    public void onStop() {
        // The stop action runs before the base class handles the stop.
        this.onStopAction.invoke();
        super.onStop();
    }

    public MediaCallbackHandler(MediaSessionPlayerWrapper player, Resources resources, Function0 onStopAction, Function3 commandHandler) {
        super();
        this.player = player;
        this.resources = resources;
        this.onStopAction = onStopAction;
        this.commandHandler = commandHandler;
    }
}
