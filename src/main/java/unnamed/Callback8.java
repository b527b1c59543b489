package unnamed;

/**
 * Callback with a single no-argument method that signals completion.
 */
public interface Callback8 {
   void onComplete();
}
