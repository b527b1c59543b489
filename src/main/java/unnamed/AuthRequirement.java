/*
 * Lists four access gates for content, each holding a fixed byte priority from 1 to 4.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AuthRequirement {
   METERED((byte)2),
   REQUIRES_ENTITLEMENTS((byte)3),
   REQUIRES_LOGIN((byte)4),
   UNGATED((byte)1);

   private static final EnumEntries<AuthRequirement> $ENTRIES = EnumEntriesFactory.create(values());
   /**
    * Priority order differs from declaration order. UNGATED has priority 1 but is declared last,
    * so ordinal() cannot stand in for it.
    */
   private final byte priority;

   private AuthRequirement(byte priority) {
      this.priority = priority;
   }

   public static EnumEntries<AuthRequirement> getEntries() {
      return $ENTRIES;
   }

   public final byte getPriority() {
      return this.priority;
   }
}
