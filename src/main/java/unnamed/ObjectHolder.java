/*
 * Holds one AccessDecision2 value in a final field that is set only by the constructor.
 */
package unnamed;

public final class ObjectHolder {
   public final AccessDecision2 wrapped;

   public ObjectHolder(AccessDecision2 wrapped) {
      super();
      this.wrapped = wrapped;
   }
}
