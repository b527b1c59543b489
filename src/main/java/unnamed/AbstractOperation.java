package unnamed;

/**
 * Base of BaseOperation; written from it with no members, as BaseOperation declares none.
 */
public abstract class AbstractOperation {
}
