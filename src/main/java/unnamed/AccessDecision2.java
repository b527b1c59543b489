/*
 * Three constants with ordinals Blocked 0, Allowed 1 and Deferred 2; getEntries returns the shared
 * ENTRIES, which is built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AccessDecision2 {
   Blocked,
   Allowed,
   Deferred;

   private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
