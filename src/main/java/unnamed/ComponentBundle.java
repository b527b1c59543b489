/*
 * Abstract holder whose subclasses supply three components; it also defines a zero constant.
 */
package unnamed;

public abstract class ComponentBundle {

  public static final int ZERO = 0;

  public abstract MviCycleFacade getPrimary();

  public abstract Action3 getSecondary();

  public abstract SystemEventRelay getTertiary();
}
