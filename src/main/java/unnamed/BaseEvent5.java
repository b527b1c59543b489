/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package unnamed;

public abstract class BaseEvent5
{
}
