/*
 * Disposal handle that pauses the given playback session for its sessionId when the effect holding
 * it is disposed.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class PauseDisposable
implements DisposableEffectResult {
    public final PlaybackSession2 player;
    public final String sessionId;

    public PauseDisposable(PlaybackSession2 player, String sessionId) {
        this.player = player;
        this.sessionId = sessionId;
    }

    @Override
    public void dispose() {
        PlaybackSession2.pause(this.player, this.sessionId, false, 2, null);
    }
}
