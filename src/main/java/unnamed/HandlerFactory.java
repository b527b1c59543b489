package unnamed;

/**
 * The type of NoopHandlers' shared instance; written from it with no members, as no file calls any.
 */
public interface HandlerFactory {
}
