package unnamed;

/**
 * A text style specification (BadgeStyleSpecProvider supplies one for a badge); written from its
 * users with no members, as no file calls any.
 */
public interface StyleSpec {
}
