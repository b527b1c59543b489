/*
 * Holds four collections, each rejected with NullPointerException when null, and exposes three of
 * them through EntryStore: getEntries returns sections, getPending returns items and getKeys
 * returns keys, while flags is reachable only through its public field.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ComponentSnapshot implements EntryStore {
   public final List items;
   public final Set keys;
   public final List sections;
   public final Set flags;

   public ComponentSnapshot(List items, Set keys, List sections, Set flags) {
      super();
      items.getClass();
      keys.getClass();
      sections.getClass();
      flags.getClass();
      this.items = items;
      this.keys = keys;
      this.sections = sections;
      this.flags = flags;
   }

   @Override
   public List getEntries() {
      return this.sections;
   }

   @Override
   public Set getKeys() {
      return this.keys;
   }

   @Override
   public List getPending() {
      return this.items;
   }
}
