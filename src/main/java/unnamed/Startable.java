package unnamed;

/**
 * The type Listenable extends; written from it with no members (Listenable declares its own start).
 */
public interface Startable {
}
