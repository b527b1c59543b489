/*
 * EntityEvent with no members and one shared instance, usable as a fixed event tag.
 */
package unnamed;

public final class SingletonTag
implements EntityEvent {
    public static final SingletonTag INSTANCE = new SingletonTag();
}
