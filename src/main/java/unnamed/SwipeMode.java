/*
 * Three swipe modes whose entries list is built once at class load and returned unchanged by
 * getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum SwipeMode {
   AlwaysSingleSection,
   AllowSwipesBetweenSections,
   Default;

   private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
