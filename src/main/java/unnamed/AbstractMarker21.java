/*
 * Empty abstract base class that has only a no-argument constructor and no members.
 */
package unnamed;

public abstract class AbstractMarker21 {

   public AbstractMarker21() {
      super();
   }
}
