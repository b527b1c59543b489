/*
 * Wraps a new FlagsMessage. setFlags calls ensureMutable before it writes the value, then returns
 * the builder so calls can be chained.
 */
package unnamed;

public final class FlagsBuilder extends BaseBuilder2 implements MessageLite {
   public FlagsBuilder(BuilderParent parent) {
      super(FlagsMessage.newInstance());
   }

   public final FlagsBuilder setFlags(int value) {
      this.ensureMutable();
      FlagsMessage.setFlagValue((FlagsMessage)this.instance, value);
      return this;
   }
}
