/*
 * A key whose equals and hashCode depend only on its descriptor's id; it passes the default scope
 * type, that id and an empty string to TypedKey.
 */
package unnamed;

public final class TypeIdentityKey extends TypedKey {
   public final KeyDescriptor key;

   public TypeIdentityKey(KeyDescriptor key) {
      super(KeyScope.DEFAULT.type(), key.id(), "");
      this.key = key;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof TypeIdentityKey && o9d.c(this.key.id(), ((TypeIdentityKey)other).key.id());
   }

   @Override
   public int hashCode() {
      return this.key.id().hashCode();
   }
}
