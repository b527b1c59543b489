/*
 * Immutable holder with value semantics for a name resolver, a class proto, a metadata version and
 * a source element. Two instances are equal when all four fields are equal, and the hash code and
 * string form are built from the same four fields in the same order.
 */
package unnamed;

public final class ClassData {
   public final NameResolver nameResolver;
   public final ProtoClass classProto;
   public final BinaryVersion metadataVersion;
   public final SourceElement sourceElement;

   public ClassData(NameResolver nameResolver, ProtoClass classProto, BinaryVersion metadataVersion, SourceElement sourceElement) {
      // Calling getClass() on each argument throws a NullPointerException for null before any
      // field is assigned. So every field is non-null afterwards, which hashCode depends on.
      nameResolver.getClass();
      classProto.getClass();
      metadataVersion.getClass();
      sourceElement.getClass();
      this.nameResolver = nameResolver;
      this.classProto = classProto;
      this.metadataVersion = metadataVersion;
      this.sourceElement = sourceElement;
   }

   public final NameResolver getNameResolver() {
      return this.nameResolver;
   }

   public final ProtoClass getClassProto() {
      return this.classProto;
   }

   public final BinaryVersion getMetadataVersion() {
      return this.metadataVersion;
   }

   public final SourceElement getSourceElement() {
      return this.sourceElement;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClassData)) {
         return false;
      } else {
         ClassData data = (ClassData)other;
         if (!Equality.areEqual(this.nameResolver, data.nameResolver)) {
            return false;
         } else if (!Equality.areEqual(this.classProto, data.classProto)) {
            return false;
         } else if (!Equality.areEqual(this.metadataVersion, data.metadataVersion)) {
            return false;
         } else {
            return Equality.areEqual(this.sourceElement, data.sourceElement);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier fold ((a*31 + b)*31 + c)*31 + d, and int overflow wraps
      // silently. For example, field hash codes 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
      return ((this.nameResolver.hashCode() * 31 + this.classProto.hashCode()) * 31 + this.metadataVersion.hashCode()) * 31 + this.sourceElement.hashCode();
   }

   @Override
   public String toString() {
      NameResolver resolver = this.nameResolver;
      ProtoClass proto = this.classProto;
      BinaryVersion version = this.metadataVersion;
      SourceElement source = this.sourceElement;
      StringBuilder builder = (new StringBuilder()).append("ClassData(nameResolver=").append(resolver).append(", classProto=").append(proto).append(", metadataVersion=").append(version).append(", sourceElement=").append(source).append(")");
      return builder.toString();
   }
}
