/*
 * Each provide call builds a new Session from a fresh future supplier taken from source. If source
 * is not an AdRequestSupplier, the cast fails.
 */
package unnamed;

public final class SessionProvider3 implements KeySetProvider {
   public final Provider2 source;

   public SessionProvider3(Provider2 source) {
      this.source = source;
   }

   @Override
   public final Session provide() {
      FutureSupplier futureSupplier = ((AdRequestSupplier)source).get();
      return new Session(futureSupplier);
   }
}
