/*
 * Hands out increasing decimal string ids starting at "1"; with BigInteger the counter never
 * overflows.
 */
package unnamed;

import java.math.BigInteger;

public final class IdCounter {
   public BigInteger counter = BigInteger.ONE;
   /**
    * Holds "0" until nextId has run; reads are synchronized with nextId, so they see the latest
    * id.
    */
   public String lastId = "0";

   public final synchronized String nextId() {
      String id = this.counter.toString();
      this.counter = this.counter.add(BigInteger.ONE);
      this.lastId = id;
      return id;
   }

   public final synchronized String getLastId() {
      return this.lastId;
   }
}
