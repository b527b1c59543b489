/*
 * Pairs a ConfigProvider2 delegate, rejected with NullPointerException if null, with an integer
 * index.
 */
package unnamed;

public final class IndexedProviderWrapper implements ConfigProvider2 {
   public final ConfigProvider2 delegate;
   public final int index;

   public IndexedProviderWrapper(ConfigProvider2 delegate, int index) {
      delegate.getClass();
      this.delegate = delegate;
      this.index = index;
   }
}
