package unnamed;

/**
 * The SecondaryPart Holder2.createDefault makes; written from it with no members.
 */
public final class DefaultSecondaryPart implements SecondaryPart {
}
