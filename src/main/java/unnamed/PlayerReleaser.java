/*
 * Stops a player and then releases it, doing nothing for a null player.
 */
package unnamed;

public abstract class PlayerReleaser {

    public static final void releasePlayer(MediaPlayer2 player){
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            player.release();
        }
    }
}
