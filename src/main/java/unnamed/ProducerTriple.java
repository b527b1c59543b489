/*
 * Supplier that builds a fresh SignalCollector on each get. It takes a source, a config and a name
 * from three providers, queried in that order every time.
 */
package unnamed;

public final class ProducerTriple implements KeySetProvider {
   public final Provider2 first;
   public final Provider2 second;
   public final Provider2 third;

   public ProducerTriple(Provider2 first, Provider2 second, Provider2 third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object get() {
      SignalSource source = (SignalSource)this.first.get();
      SignalConfig config = (SignalConfig)this.second.get();
      String name = (String)this.third.get();
      return new SignalCollector(source, config, name);
   }
}
