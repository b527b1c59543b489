/*
 * Three marker constants whose entries list is built once from values() and shared through
 * getEntries().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum CoroutineSingletons {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED;

   private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
