package unnamed;

/**
 * Releases a player instance: stops playback, releases it and clears its
 * listeners and the listener of its ads manager.
 */
public abstract class PlayerTeardown {

    /**
     * @param player The player instance to release (may be null)
     */
    public static void releasePlayer(MediaPlayer2 player) {
        // A null player is a no-op. Otherwise stop comes before release, and all listeners are
        // cleared after both.
        if (player == null) return;

        player.stop();
        player.release();
        player.setEventListener(null);
        player.setErrorListener(null);

        MediaController ads = player.getAdsManager();
        if (ads != null) {
            ads.setAdsListener(null);
        }
    }
}
