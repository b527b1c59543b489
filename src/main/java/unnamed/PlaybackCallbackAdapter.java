/*
 * Forwards each playback callback to the listener when one is set and drops it while the listener
 * is null. onEvent passes on only the item config's payload.
 */
package unnamed;

public final class PlaybackCallbackAdapter extends AbstractPlaybackCallback {
    /**
     * May be null; each callback reads it into a local once, so a change between the null check
     * and the call cannot cause a NullPointerException.
     */
    public PlaybackListener listener;

    @Override // unnamed.AbstractPlaybackCallback
    public final void onEvent(ItemConfig itemConfig) {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.onEvent(itemConfig.getPayload());
        }
    }

    @Override // unnamed.AbstractPlaybackCallback
    public final void onStart() {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.onStart();
        }
    }

    @Override // unnamed.AbstractPlaybackCallback
    public final void onStop() {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.onStop();
        }
    }

    @Override // unnamed.AbstractPlaybackCallback
    public final void onComplete() {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.onComplete();
        }
    }

    @Override // unnamed.AbstractPlaybackCallback
    public final void onDismiss() {
        PlaybackListener playbackListener = this.listener;
        if (playbackListener != null) {
            playbackListener.onDismiss();
        }
    }
}
