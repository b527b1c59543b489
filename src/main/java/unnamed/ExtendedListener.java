package unnamed;

/**
 * Declares no members. Callback likewise only extends BaseCallback.
 */
public interface ExtendedListener extends BaseListener {
   public interface Callback extends BaseListener.BaseCallback {
   }
}
