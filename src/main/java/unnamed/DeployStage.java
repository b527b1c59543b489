/*
 * Deployment stages QA, SB and PROD, with a cached entries list in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum DeployStage {
   QA,
   SB,
   PROD;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
