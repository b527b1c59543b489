/*
 * Stateless class whose only member is its one shared instance.
 */
package unnamed;

public final class Holder {

	public static final Holder INSTANCE = new Holder();
}
