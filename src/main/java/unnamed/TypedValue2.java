package unnamed;

/**
 * Gives access to the TypeRef that describes a typed value.
 */
public interface TypedValue2 {
   TypeRef getType();
}
