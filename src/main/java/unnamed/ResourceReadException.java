package unnamed;

/**
 * The failure ResourceReader's reads declare; written from their throws clauses.
 */
public class ResourceReadException extends Exception {
}
