/*
 * Holds annotations, a list of entries and an optional primary key id, compared by value.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class KeyedEntries {
   public final AnnotationList annotations;
   public final List entries;
   public final Integer primaryKeyId;

   public KeyedEntries(AnnotationList annotations, List entries, Integer primaryKeyId, KeyedEntriesMarker marker) {
      this.annotations = annotations;
      this.entries = entries;
      this.primaryKeyId = primaryKeyId;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof KeyedEntries) {
         KeyedEntries that = (KeyedEntries)other;
         if (this.annotations.equals(that.annotations) && this.entries.equals(that.entries)) {
            Integer ownKeyId = this.primaryKeyId;
            Integer otherKeyId = that.primaryKeyId;
            // Reference equality covers the case where both ids are null, which counts as equal.
            if (ownKeyId == otherKeyId) {
               return true;
            }

            if (ownKeyId != null && ownKeyId.equals(otherKeyId)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The key id is left out of the hash, which stays consistent with equals; values differing
      // only by key id simply share a hash.
      return Arrays.hashCode(new Object[]{this.annotations, this.entries});
   }

   @Override
   public final String toString() {
      return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", this.annotations, this.entries, this.primaryKeyId);
   }
}
