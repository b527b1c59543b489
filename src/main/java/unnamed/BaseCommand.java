/*
 * Abstract base that implements Command without adding any members.
 */
package unnamed;

public abstract class BaseCommand implements Command {
}
