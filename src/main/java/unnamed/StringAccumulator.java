/*
 * Growable list of strings tied to an owner, starting with the one entry given to the constructor.
 * getEntries returns the live list itself, so changes made through it affect this object.
 */
package unnamed;

import java.util.ArrayList;

public final class StringAccumulator {
   public final ArrayList entries;
   public final Owner owner;

   public StringAccumulator(Owner owner, String first) {
      this.owner = owner;
      this.entries = new ArrayList();
      this.entries.add(first);
   }

   public final Owner getOwner() {
      return owner;
   }

   public final ArrayList getEntries() {
      return entries;
   }

   public final void addEntry(String entry) {
      entries.add(entry);
   }
}
