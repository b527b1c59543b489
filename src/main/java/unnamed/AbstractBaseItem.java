/*
 * Abstract base for Identifiable items; it declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseItem implements Identifiable
{
}
