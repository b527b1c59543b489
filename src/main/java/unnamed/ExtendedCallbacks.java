package unnamed;

public interface ExtendedCallbacks extends BaseListener {
   public interface ExtendedCallbacksListener extends BaseListener.BaseCallback {
   }
}
