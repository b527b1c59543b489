/*
 * Value holder for an image name and a list of crops, with equality, hashing and string form all
 * based on both fields.
 */
package unnamed;

import java.util.List;

public final class MediaItemImage {
   public final String name;
   public final List crops;

   public MediaItemImage(String name, List crops) {
      this.name = name;
      this.crops = crops;
   }

   public final List getCrops() {
      return this.crops;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaItemImage)) {
         return false;
      } else {
         MediaItemImage image = (MediaItemImage)other;
         if (!ObjectEquality.areEqual(this.name, image.name)) {
            return false;
         } else {
            return ObjectEquality.areEqual(this.crops, image.crops);
         }
      }
   }

   @Override
   public int hashCode() {
      String name = this.name;
      int cropsHash = 0;
      int nameHash;
      // A null field hashes as 0, so an image whose name and crops are both null hashes to 0.
      if (name == null) {
         nameHash = 0;
      } else {
         nameHash = name.hashCode();
      }

      List crops = this.crops;
      if (crops != null) {
         cropsHash = crops.hashCode();
      }

      // Name hash h and crops hash c give 31*h + c, which uses the same two fields that equals
      // compares.
      return nameHash * 31 + cropsHash;
   }

   @Override
   public String toString() {
      return "MediaItemImage(name=" + this.name + ", crops=" + this.crops + ")";
   }
}
