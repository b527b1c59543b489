package unnamed;

/**
 * Base of BaseSession; written from it with no members, as BaseSession declares none.
 */
public abstract class SessionParent {
}
