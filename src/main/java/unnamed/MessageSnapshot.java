package unnamed;

/**
 * The copy a CopyableSpec makes; written from it with no members, as no file calls any.
 */
public interface MessageSnapshot {
}
