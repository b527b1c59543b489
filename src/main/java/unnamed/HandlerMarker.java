package unnamed;

/**
 * A type ComboHandler extends; written from it with no members, as ComboHandler declares none.
 */
public interface HandlerMarker {
}
