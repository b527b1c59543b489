package unnamed;

/**
 * The handle HandleHolder keeps; written from it with no members, as no file calls any.
 */
public interface ObjectHandle {
}
