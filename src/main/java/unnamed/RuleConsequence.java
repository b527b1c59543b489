/*
 * Immutable value holding a rule consequence's id, type and optional detail map, with equality,
 * hashing and a text form over all three fields.
 */
package unnamed;

import java.util.Map;

public final class RuleConsequence {
   public final String id;
   public final String type;
   public final Map detail;

   /**
    * id and type must be non-null, enforced by getClass throwing on null; detail may be null.
    */
   public RuleConsequence(String id, String type, Map detail) {
      id.getClass();
      type.getClass();
      this.id = id;
      this.type = type;
      this.detail = detail;
   }

   public final Map getDetail() {
      return this.detail;
   }

   public final String getId() {
      return this.id;
   }

   public final String getType() {
      return this.type;
   }

   /**
    * Equal only to another RuleConsequence whose id, type and detail all match under
    * ObjectEquality.areEqual, checked in that order.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RuleConsequence)) {
         return false;
      } else {
         RuleConsequence consequence = (RuleConsequence)other;
         if (!ObjectEquality.areEqual(this.id, consequence.id)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.type, consequence.type)) {
            return false;
         } else {
            return ObjectEquality.areEqual(this.detail, consequence.detail);
         }
      }
   }

   /**
    * A null detail hashes as 0; for example id hash 1, type hash 2 and null detail give
    * (1*31+2)*31+0 = 1023.
    */
   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      int typeHash = this.type.hashCode();
      Map detail = this.detail;
      int detailHash;
      if (detail == null) {
         detailHash = 0;
      } else {
         detailHash = detail.hashCode();
      }

      return ((idHash * 31 + typeHash) * 31 + detailHash);
   }

   /**
    * Produces text such as RuleConsequence(id=a, type=b, detail=null).
    */
   @Override
   public String toString() {
      String id = this.id;
      String type = this.type;
      Map detail = this.detail;
      StringBuilder builder = new StringBuilder();
      builder.append("RuleConsequence(id=");
      builder.append(id);
      builder.append(", type=");
      builder.append(type);
      builder.append(", detail=");
      builder.append(detail);
      builder.append(")");
      return builder.toString();
   }
}
