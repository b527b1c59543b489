/*
 * Returns the playback params' feature context builder after passing it through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class AdapterHelper implements Factory2 {
   public static DefaultFeatureContext.Builder unwrapAdapter(PlaybackParams params) {
      return (DefaultFeatureContext.Builder)Preconditions3.checkNotNull(params.featureContextBuilder());
   }
}
