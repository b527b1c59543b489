/*
 * Runnable that prepares the given media player through its owner, then tells the owner's
 * listener, if one is set, that preparation is done.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerStartTask implements Runnable {
   public final MediaPlayer player;
   public final DelegateHolder2 owner;

   public PlayerStartTask(DelegateHolder2 owner, MediaPlayer player) {
      this.player = player;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Preparation comes first, so onPrepared is called only after preparePlayer has returned.
      DelegateHolder2.preparePlayer(this.owner, this.player);
      if (DelegateHolder2.getListener(this.owner) != null) {
         DelegateHolder2.getListener(this.owner).onPrepared();
      }
   }
}
