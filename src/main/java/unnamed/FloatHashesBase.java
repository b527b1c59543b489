package unnamed;

/**
 * Base of FloatHashes; written from it with no members, as FloatHashes declares only a static helper.
 */
public abstract class FloatHashesBase {
}
