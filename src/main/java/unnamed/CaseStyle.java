/*
 * Three case styles; getEntries returns an EnumEntries built once from values() when the class
 * loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum CaseStyle {
   TITLE_CASE,
   UPPER_CASE,
   LOWER_CASE;

   private static final EnumEntries<CaseStyle> $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries<CaseStyle> getEntries() {
      return $ENTRIES;
   }
}
