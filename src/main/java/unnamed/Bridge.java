package unnamed;

/**
 * The type NoOpBridge implements; written from it with no members, as NoOpBridge declares none.
 */
public interface Bridge {
}
