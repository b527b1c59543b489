package unnamed;

/**
 * The parent type DelegatingParent extends (and unwraps to) and ParentSourceProvider gives;
 * written from them with no members, as neither calls any.
 */
public interface Parent2 {
}
