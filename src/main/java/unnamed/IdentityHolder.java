/*
 * A stateless Callback implementation shared through one eagerly created instance.
 */
package unnamed;

public final class IdentityHolder
    implements Callback
{

    public static final IdentityHolder instance = new IdentityHolder();

}
