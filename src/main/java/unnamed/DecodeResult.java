/*
 * Immutable value that pairs a DecodedImage with a sampled flag, with equality, hashing and a
 * string form all built from both fields.
 */
package unnamed;

public final class DecodeResult {
   public final DecodedImage image;
   public final boolean sampled;

   public DecodeResult(DecodedImage image, boolean sampled) {
      super();
      this.image = image;
      this.sampled = sampled;
   }

   public final DecodedImage getImage() {
      return this.image;
   }

   public final boolean getSampled() {
      return this.sampled;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DecodeResult)) {
         return false;
      } else {
         DecodeResult that = (DecodeResult)other;
         // Equal only when the images compare equal through ObjectEquality.areEqual and the flags
         // match.
         if (!ObjectEquality.areEqual(this.image, that.image)) {
            return false;
         } else {
            return this.sampled == that.sampled;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two fields as image hash * 31 + flag hash. For example, an image hash of 10
      // with sampled true gives 310 + 1231 = 1541.
      return this.image.hashCode() * 31 + Boolean.hashCode(this.sampled);
   }

   @Override
   public String toString() {
      return "DecodeResult(image=" + this.image + ", isSampled=" + this.sampled + ")";
   }
}
