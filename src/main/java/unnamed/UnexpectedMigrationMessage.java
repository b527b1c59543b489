/*
 * A Function0 whose invoke builds the warning text from the two stored states each time it is
 * called, so the text is made only on demand.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UnexpectedMigrationMessage extends rxd implements Function0 {
   public final ConsentState from;
   public final ConsentState to;

   public UnexpectedMigrationMessage(ConsentState from, ConsentState to) {
      super(0);
      this.from = from;
      this.to = to;
   }

   @Override
   public final String invoke() {
      ConsentState from = this.from;
      ConsentState to = this.to;
      // Each state appears through its toString, and a null state prints as null.
      return "Unexpected consent migration from " + from + "" + to;
   }
}
