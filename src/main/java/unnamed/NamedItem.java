package unnamed;

public interface NamedItem {
    /**
     * Implementations decide whether the name may be null or repeated.
     */
    String getName();
}
