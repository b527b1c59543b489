/*
 * Stateless EntityEvent with one shared instance and identity equality.
 */
package unnamed;

public final class Singleton implements EntityEvent {
    public static final Singleton INSTANCE = new Singleton();
}
