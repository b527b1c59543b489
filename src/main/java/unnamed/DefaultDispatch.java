/*
 * Dispatches findPackage with default-argument handling: bit 2 of mask forces parent to true, and
 * a non-null marker reports unsupported and returns null.
 */
package unnamed;

public abstract class DefaultDispatch {
  public static PackageDescriptor findPackage(ClassResolver thisRef, ClassId name, boolean parent, int mask, Object defaultMarker) {
    if (defaultMarker == null) {
      if ((mask & 2) != 0) {
        parent = true;
      }
      return thisRef.findPackage(name, parent);
    } else {
      UnsupportedCalls.unsupported("Super calls with default arguments not supported in this target, function: findPackage");
      return null;
    }
  }
}
