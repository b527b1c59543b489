package unnamed;

public interface PlaybackCallbacks extends BaseListener {
   public interface PlaybackCallbacksListener extends BaseListener.BaseCallback {
   }
}
