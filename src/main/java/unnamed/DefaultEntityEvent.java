/*
 * Stateless EntityEvent exposed through two static fields holding separate instances.
 */
package unnamed;

public final class DefaultEntityEvent implements EntityEvent {

    public static final DefaultEntityEvent INSTANCE = new DefaultEntityEvent();

    public static final DefaultEntityEvent instance = new DefaultEntityEvent();

}
