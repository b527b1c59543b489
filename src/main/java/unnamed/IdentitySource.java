package unnamed;

/**
 * The source its suppliers read on every call: the current id and the flag.
 */
public interface IdentitySource {
    Integer currentId();

    Boolean getFlag();
}
