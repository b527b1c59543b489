/*
 * Exposes the source's flag as a Boolean through KeySetProvider.get, reading it on each call.
 */
package unnamed;

public final class FlagAdapter implements KeySetProvider {
   public final IdentitySource source;

   public FlagAdapter(final IdentitySource source) {
      this.source = source;
   }

   @Override
   public final Boolean get() {
      return this.source.getFlag();
   }
}
